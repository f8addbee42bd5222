/*
 * Header voucher of a group financial data report for a year and month, with a net profit ratio.
 * Its detail lines are kept in the HdVoucherVO superclass under the key
 * "financialGroupDataReportLine".
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class FinancialGroupDataReportVO extends HdVoucherVO {
    
    
    // 年度
    public static final String YEAR = "year";
    private int year;
    
    // 月份
    public static final String MONTH = "month";
    /**
     * Plain int with no range check; it stays 0 until set.
     */
    private int month;
    
    // 净利润比例
    public static final String NETRATIO = "netRatio";
    /**
     * Unlike the BigDecimal fields in the other report rows, this one starts null, not zero.
     */
    private BigDecimal netRatio;
    
    /**
     * <p>
     * 集团财务数据上报明细
     * </p>
     * 
     * @return 集团财务数据上报明细
     */
    public Collection getFinancialGroupDataReportLine() {
        // This key must match the one in the setter below, because the superclass stores line
        // collections by name.
        return super.getLine("financialGroupDataReportLine");
    }

    /**
     * <p>
     * 设置集团财务数据上报明细
     * </p>
     * 
     * @param financialGroupDataReportLine
     *            待设置的集团财务数据上报明细
     */
    public void setFinancialGroupDataReportLine(final Collection financialGroupDataReportLine) {
        setLine("financialGroupDataReportLine", financialGroupDataReportLine);
    }

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public BigDecimal getNetRatio() {
		return netRatio;
	}

	public void setNetRatio(BigDecimal netRatio) {
		this.netRatio = netRatio;
	}
}
