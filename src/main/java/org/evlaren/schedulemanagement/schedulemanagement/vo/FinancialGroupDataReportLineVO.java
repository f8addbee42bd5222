/*
 * Detail row of a group financial data report that adds only a back link to its
 * FinancialGroupDataReportVO header.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class FinancialGroupDataReportLineVO extends HdVoucherDetailVO {
    
    private FinancialGroupDataReportVO parent;

	public FinancialGroupDataReportVO getParent() {
		return parent;
	}

	public void setParent(FinancialGroupDataReportVO parent) {
		this.parent = parent;
	}

}
