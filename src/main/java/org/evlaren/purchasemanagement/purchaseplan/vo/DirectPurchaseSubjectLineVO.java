/*
 * One cost subject line of a direct purchase approval. It holds a project account reference, a
 * company account reference, a subject name and an amount, plus year, month and remark. The single
 * field subjectMoney answers every amount the interfaces ask for: getAmount, getNoTaxAmount and
 * getAcctData read it, and setAmount and setNoTaxAmount write it. Project account lookups through
 * getCostSubject and getProAccount return projectSubjectCode, and getCmpAccount returns
 * companySubjectCode. The parent field links the line back to its voucher.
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
 * 单位成本数据
 */
public class DirectPurchaseSubjectLineVO extends HdVoucherDetailVO implements ICostSubject, IAccountLineVO {

	
	/**
	 * 项目成本科目编码
	 */
	public final static String PROJECTSUBJECTCODE = "projectSubjectCode";
	private ProjectAccountLineVO projectSubjectCode;
	
	/**
	 * 公司成本科目编码
	 */
	public final static String COMPANYSUBJECTCODE = "companySubjectCode";
	private CmpAndProAccountLineVO companySubjectCode;

	/**
	 * 成本科目名称
	 */
	public final static String SUBJECTNAME = "subjectName";
	private String subjectName;
	/**
	 * 成本科目金额
	 */
	public final static String SUBJECTMONEY = "subjectMoney";
	private BigDecimal subjectMoney;
	
	/**
	 * 年份
	 */
	public final static String YEAR = "year";
	/**
	 * Defaults to 0, while month below defaults to -1.
	 */
	private int year;
	
	/**
	 * 月份
	 */
	public final static String MONTH = "month";
	/**
	 * Starts at -1 instead of the short default 0 until a month is set.
	 */
	private short month = -1;
		
	/**
	 * 备注
	 */
	public final static String REMARK = "remark";
	private String remark;
	
	
	public ProjectAccountLineVO getProjectSubjectCode() {
		return projectSubjectCode;
	}
	public void setProjectSubjectCode(ProjectAccountLineVO projectSubjectCode) {
		this.projectSubjectCode = projectSubjectCode;
	}
	public CmpAndProAccountLineVO getCompanySubjectCode() {
		return companySubjectCode;
	}
	public void setCompanySubjectCode(CmpAndProAccountLineVO companySubjectCode) {
		this.companySubjectCode = companySubjectCode;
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
	public short getMonth() {
		return month;
	}
	public void setMonth(short month) {
		this.month = month;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	private DirectPurchaseApplyVO parent;

	public DirectPurchaseApplyVO getParent() {
		return parent;
	}

	public void setParent(DirectPurchaseApplyVO parent) {
		this.parent = parent;
	}
	/**
	 * For example, after setNoTaxAmount(100), getAmount, getNoTaxAmount and getAcctData all return
	 * 100, because this class keeps no separate tax figure.
	 */
	@Override
	public BigDecimal getAmount() {
		return getSubjectMoney();
	}
	@Override
	public ProjectAccountLineVO getCostSubject() {
		return getProjectSubjectCode();
	}
	/**
	 * Returns null, as do getProductSubjectLines and getCostproject below, so callers of these
	 * interface methods must accept null.
	 */
	@Override
	public String getReferOid() {
		return null;
	}
	@Override
	public Collection<IProductSubject> getProductSubjectLines() {
		return null;
	}
	@Override
	public void setAmount(BigDecimal amount) {
		setSubjectMoney(amount);
	}
	
	public BigDecimal getNoTaxAmount() {
		return getSubjectMoney();
	}
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		setSubjectMoney(noTaxAmount);
	}
	@Override
	public ProjectVO getCostproject() {
		return null;
	}
	@Override
	public BigDecimal getAcctData() {
		return getSubjectMoney();
	}
	/**
	 * 是否成本类
	 */
	@Override
	public boolean isUnbudget() {
		// Returns false for every line, whatever its amount or subject.
		return false;
	}
	@Override
	public CmpAndProAccountLineVO getCmpAccount() {
		return getCompanySubjectCode();
	}
	@Override
	public ProjectAccountLineVO getProAccount() {
		return getProjectSubjectCode();
	}
	
}
