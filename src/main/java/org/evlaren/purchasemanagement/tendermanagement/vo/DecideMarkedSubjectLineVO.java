/*
 * Holds one budget or cost subject line of a DecideMarkedVO and answers the ICostSubject and
 * IAccountLineVO contracts by mapping them onto its own fields. Every amount the interfaces ask
 * for (amount, account data, no-tax amount) is the single subjectMoney value, and both amount
 * setters write that same field. Project-side subject lookups return projectSubjectCode, and the
 * company-side lookup returns companySubjectCode. Some contract methods return fixed values
 * instead of stored state.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class DecideMarkedSubjectLineVO extends HdVoucherDetailVO implements ICostSubject,IAccountLineVO{
	
	/**项目科目号*/
	public static final String PROJECTSUBJECTCODE="projectSubjectCode";
    private ProjectAccountLineVO projectSubjectCode;

    /**科目名称*/
    public static final String SUBJECTNAME="subjectName";
	private String subjectName;
  
	/**科目金额*/
	public static final String SUBJECTMONEY="subjectMoney";
	/**
	 * Has no default, so getAmount, getAcctData and getNoTaxAmount all return null until a value
	 * is set.
	 */
	private BigDecimal subjectMoney;
  	
	/**年份*/
	public static final String YEAR="year";
	/**
	 * Defaults to 0, while month below starts at -1; neither is range-checked when set.
	 */
	private int year;
	
	/**备注*/
	public static final String REMARK="remark";
	private String remark;
	
	/**月份*/
	public static final String MONTH="month";
    /**
     * -1 marks an unset month and is returned as is by getMonth.
     */
    private short month=-1;
  	
	/**公司科目号*/
	public static final String COMPANYSUBJECTCODE="companySubjectCode";
    private CmpAndProAccountLineVO companySubjectCode;
    
	private DecideMarkedVO parent;
	
	public ProjectAccountLineVO getProjectSubjectCode() {
		return projectSubjectCode;
	}
	public void setProjectSubjectCode(ProjectAccountLineVO projectSubjectCode) {
		this.projectSubjectCode = projectSubjectCode;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public BigDecimal getSubjectMoney() {
		return subjectMoney;
	}
	public void setSubjectMoney(BigDecimal subjectMoney) {
		this.subjectMoney = subjectMoney;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public short getMonth() {
		return month;
	}
	public void setMonth(short month) {
		this.month = month;
	}
	public CmpAndProAccountLineVO getCompanySubjectCode() {
		return companySubjectCode;
	}
	public void setCompanySubjectCode(CmpAndProAccountLineVO companySubjectCode) {
		this.companySubjectCode = companySubjectCode;
	}
	public DecideMarkedVO getParent() {
		return parent;
	}
	public void setParent(DecideMarkedVO parent) {
		this.parent = parent;
	}
	/**
	 * Returns subjectMoney, so amount, account data and no-tax amount never differ on one line.
	 */
	public BigDecimal getAmount() {
		return getSubjectMoney();
	}
	/**
	 * Returns the same object as getProAccount, so the cost side and the project-account side
	 * share one subject code.
	 */
	public ProjectAccountLineVO getCostSubject() {
		return getProjectSubjectCode();
	}
	public BigDecimal getAcctData() {
		return getSubjectMoney();
	}
	@Override
	public CmpAndProAccountLineVO getCmpAccount() {
		return getCompanySubjectCode();
	}
	@Override
	public ProjectAccountLineVO getProAccount() {
		return getProjectSubjectCode();
	}
	/**
	 * Fixed answers: no referenced oid and never unbudgeted, whatever the fields hold.
	 */
	public String getReferOid() {
		return null;
	}
	public boolean isUnbudget() {
		return false;
	}
	/**
	 * Returns null rather than an empty collection, so a caller must check for null before
	 * iterating.
	 */
	public Collection<IProductSubject> getProductSubjectLines() {
		
		return null;
	}
    /**
     * Shares its field with setNoTaxAmount, so the last call wins: setAmount(100) then
     * setNoTaxAmount(90) leaves getAmount at 90.
     */
    public void setAmount(BigDecimal amount) {
         setSubjectMoney(amount);
	}
    
    public BigDecimal getNoTaxAmount() {
		return getSubjectMoney();
	}
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		setSubjectMoney(noTaxAmount);
	}
	/**
	 * Always null; the project is not read from any field here.
	 */
	public ProjectVO getCostproject() {
		return null;
	}

}
