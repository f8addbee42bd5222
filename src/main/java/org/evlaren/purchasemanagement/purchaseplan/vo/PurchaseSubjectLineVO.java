/*
 * Holds one purchase subject line of a purchase plan and serves it to both the cost and account
 * interfaces through a single money field. getAmount, getNoTaxAmount and getAcctData all read
 * subjectMoney, and setAmount and setNoTaxAmount both write it. getCostSubject and getProAccount
 * both return the project account line, while getCmpAccount returns the company account line.
 */
package org.evlaren.purchasemanagement.purchaseplan.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 采购标的明细
 * purchasesubject
 */
@SuppressWarnings("serial")
public class PurchaseSubjectLineVO extends HdVoucherDetailVO implements ICostSubject,IAccountLineVO{
	/**项目科目
	 * 
	 */
	public final static String   PROJECTSUBJECTCODE="projectsubjectCode";
	private ProjectAccountLineVO   projectsubjectCode;
	/**科目名称 
	 * 
	 */	
	public final static String  SUBJECTNAME="subjectName";
	private   String subjectName; 
	/*
	 * 金额
	 */ 
	public final static String SUBJECTMONEY="subjectMoney";
	private BigDecimal subjectMoney;
	
	/**
	 * 备注
	 * */
	public final static String REMARK="remark";
	private String remark;
	
	 /**
	 * 公司科目code 
	 * */
	 public final static String COMPANYSUBJECTCODE="companySubjectCode";
	private CmpAndProAccountLineVO  companySubjectCode; 
	
	/**
	 * 采购日期 年
	 */
	public final static String YEAR="year";
	private int year;
	
	/**
	 * 采购日期 月
	 */
	public final static String MONTH="month";
	/**
	 * Month defaults to -1 and year to 0, so an unset month is not read as a valid month number.
	 */
	private short month = -1;
	
	/**
	 * 父方
	 */
	private PurchasePlanVO parent;

	public ProjectAccountLineVO getProjectsubjectCode() {
		return projectsubjectCode;
	}

	public void setProjectsubjectCode(ProjectAccountLineVO projectsubjectCode) {
		this.projectsubjectCode = projectsubjectCode;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public CmpAndProAccountLineVO getCompanySubjectCode() {
		return companySubjectCode;
	}

	public void setCompanySubjectCode(CmpAndProAccountLineVO companySubjectCode) {
		this.companySubjectCode = companySubjectCode;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public short getMonth() {
		return month;
	}

	public void setMonth(short month) {
		this.month = month;
	}

	public PurchasePlanVO getParent() {
		return parent;
	}

	public void setParent(PurchasePlanVO parent) {
		this.parent = parent;
	}

	//以下为接口
	public BigDecimal getAmount() {
		// Amount, no-tax amount and account data are the same value, so for example subjectMoney
		// 500 is reported as 500 by all three.
		return this.getSubjectMoney();
	}

	public ProjectAccountLineVO getCostSubject() {
		return this.getProjectsubjectCode();
	}

	public BigDecimal getNoTaxAmount() {
		return this.getSubjectMoney();
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		// Writes subjectMoney, so it also changes what getAmount and getAcctData return.
		this.setSubjectMoney(noTaxAmount);
	}
	
	public BigDecimal getAcctData() {
		return this.getSubjectMoney();
	}

	@Override
	public CmpAndProAccountLineVO getCmpAccount() {
		return this.getCompanySubjectCode();
	}

	@Override
	public ProjectAccountLineVO getProAccount() {
		return this.getProjectsubjectCode();
	}

	public String getReferOid() {
		// This method and getProductSubjectLines and getCostproject return null, so callers must
		// handle null; isUnbudget is always false.
		return null;
	}

	public boolean isUnbudget() {
		return false;
	}
	 
	public Collection<IProductSubject> getProductSubjectLines() {
		return null;
	}

	public void setAmount(BigDecimal amount) {
		this.setSubjectMoney(amount);
	}

	public ProjectVO getCostproject() {
		return null;
	}

}
