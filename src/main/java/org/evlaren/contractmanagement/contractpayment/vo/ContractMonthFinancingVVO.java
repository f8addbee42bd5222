/*
 * Holds a monthly contract funding plan header: department, title, year and month, planned fund
 * amount and a release value. Rows and attachments are not fields. Both live in the base class
 * line store, rows under "contractMonthFinancingVLine" and files under
 * "contractMonthFinancingFiles", and the files key is also the one getAttachmentProperty returns.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 合同月度资金计划
 */
public class ContractMonthFinancingVVO extends PVoucherWithAttachmentVO
{
	/**
	 * 部门
	 */
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	/**
	 * 月份
	 */
	public static final String MONTH = "month";
	/**
	 * A primitive int, so an unset month reads as 0 rather than null; this class does not limit it
	 * to the range 1 to 12.
	 */
	private int month;
	
	public static final String TITLE = "title";
	private String title;
	
	/**
	 * 年份
	 */
	public static final String YEAR = "year";
	/**
	 * Also primitive, so it reads as 0 when never set, and no range is enforced here.
	 */
	private int year;
	
	/**
	 * 资金计划额
	 */
	public static final String FUNDPLANAMOUNT = "fundPlanAmount";
	private BigDecimal fundPlanAmount;
	
	
	public Collection getContractMonthFinancingFiles(){
		return super.getLine("contractMonthFinancingFiles");
	}
	public void setContractMonthFinancingFiles(Collection contractMonthFinancingFiles){
		setLine("contractMonthFinancingFiles", contractMonthFinancingFiles);
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public BigDecimal getFundPlanAmount() {
		return fundPlanAmount;
	}
	public void setFundPlanAmount(BigDecimal fundPlanAmount) {
		this.fundPlanAmount = fundPlanAmount;
	}
	public Collection getContractMonthFinancingVLine(){
        return super.getLine("contractMonthFinancingVLine");
    }

    public void setContractMonthFinancingVLine(Collection contractMonthFinancingVLine){
        setLine("contractMonthFinancingVLine", contractMonthFinancingVLine);
    }
	@Override
	public String getAttachmentProperty() {
		// Must stay in step with the key used by the file collection accessors above; otherwise
		// the attachment property and the stored files would name different lines.
		return "contractMonthFinancingFiles";
	}
	
	public static final String RELEASE = "release";
	private String release;
	
	
	public String getRelease() {
		return release;
	}
	public void setRelease(String release) {
		this.release = release;
	}
	
	
}
