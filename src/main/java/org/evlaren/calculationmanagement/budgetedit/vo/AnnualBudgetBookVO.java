/*
 * Holds one row of the annual budget book: year, month, department, project, party A, subject and
 * amounts. Each property pairs a name constant with a private field and a plain getter and setter.
 * Amounts start at zero and year and month at 0. AnnualBudgetBookDomain reads these through the
 * getters. Its writeValidate calls getOid() on department and subject, and so does its beforeSave
 * when the status is 1, so both must be set before those steps run.
 */
package org.evlaren.calculationmanagement.budgetedit.vo;

import java.math.BigDecimal;

import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 年度预算台账主表
 */
public class AnnualBudgetBookVO extends GeneralVoucherVO {

	/**
	 * 组织部门
	 */
	public static final String DEPARTMENT = "department";
	/**
	 * Its oid filters the duplicate check and the sibling updates, and its name appears in the
	 * duplicate message.
	 */
	private DepartmentVO department;
	/**
	 * 项目
	 */
	public static final String PROJECT = "project";
	/**
	 * When null, the domain's SQL drops the project condition, so rows of every project match.
	 */
	private ProjectVO project;
	/**
	 * 年份
	 */
	public static final String YEAR = "year";
	/**
	 * Saving rejects any year below 1900, so the default of 0 cannot be saved.
	 */
	private int year;
	/**
	 * 预算科目
	 */
	public static final String SUBJECT = "subject";
	private BudgetItemsVO subject;
	/**
	 * 预算金额
	 */
	public static final String BUDGETAMOUNT = "budgetAmount";
	/**
	 * unWriteValidate sums the book's FbudgetAmount column over sibling rows to rebuild their year
	 * budget.
	 */
	private BigDecimal budgetAmount=BigDecimal.ZERO;
	/**
	 * 甲方
	 */
	public static final String PARTA = "partA";
	private ProjectPartnerVO partA;
	/**
	 * 月份
	 */
	public static final String MONTH = "month";
	/**
	 * Together with year, department, subject and project, this is what the duplicate check
	 * compares.
	 */
	private int month;
	/**
	 * 占用新增金额
	 */
	public static final String USINGBUDGETAMOUNT = "usingBudgetAmount";
	/**
	 * The reports add the book's used and using columns, nulls as 0, to give the payable amount.
	 */
	private BigDecimal usingBudgetAmount=BigDecimal.ZERO;
	/**
	 * 使用减少金额
	 */
	public static final String USEDBUDGETAMOUNT = "usedBudgetAmount";
	private BigDecimal usedBudgetAmount=BigDecimal.ZERO;
	/**
	 * 本期执行金额
	 */
	public static final String BUDGETEXECUTEAMOUNT = "budgetExecuteAmount";
	/**
	 * Saving rejects a negative value; setting this to null would make that check throw.
	 */
	private BigDecimal budgetExecuteAmount=BigDecimal.ZERO;
	/**
	 * 年度预算
	 */
	public static final String YEARBUDGETAMOUNT = "yearBudgetAmount";
	/**
	 * Saving rejects a negative value. writeValidate copies this value onto the sibling rows of
	 * the same year.
	 */
	private BigDecimal yearBudgetAmount=BigDecimal.ZERO;
	/**
	 * 年度预算结余
	 */
	public static final String YEARBUDGETSURPLUS = "yearBudgetSurplus";
	/**
	 * After a write or unwrite, the domain recomputes the book's surplus column as year budget
	 * minus year executed.
	 */
	private BigDecimal yearBudgetSurplus=BigDecimal.ZERO;
	/**
	 * 年度执行金额
	 */
	public static final String YEAREXECUTEAMOUNT = "yearExecuteAmount";
	private BigDecimal yearExecuteAmount=BigDecimal.ZERO;
	/**
	 * 年度执行比率
	 */
	public static final String YEAREXECUTERATE = "yearExecuteRate";
	/**
	 * Recomputed in the book as executed*100/budget to two decimals, or 0 when the budget is 0.
	 */
	private BigDecimal yearExecuteRate=BigDecimal.ZERO;
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public BudgetItemsVO getSubject() {
		return subject;
	}
	public void setSubject(BudgetItemsVO subject) {
		this.subject = subject;
	}
	public BigDecimal getBudgetAmount() {
		return budgetAmount;
	}
	public void setBudgetAmount(BigDecimal budgetAmount) {
		this.budgetAmount = budgetAmount;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public BigDecimal getUsingBudgetAmount() {
		return usingBudgetAmount;
	}
	public void setUsingBudgetAmount(BigDecimal usingBudgetAmount) {
		this.usingBudgetAmount = usingBudgetAmount;
	}
	public BigDecimal getUsedBudgetAmount() {
		return usedBudgetAmount;
	}
	public void setUsedBudgetAmount(BigDecimal usedBudgetAmount) {
		this.usedBudgetAmount = usedBudgetAmount;
	}
	public BigDecimal getBudgetExecuteAmount() {
		return budgetExecuteAmount;
	}
	public void setBudgetExecuteAmount(BigDecimal budgetExecuteAmount) {
		this.budgetExecuteAmount = budgetExecuteAmount;
	}
	public BigDecimal getYearBudgetAmount() {
		return yearBudgetAmount;
	}
	public void setYearBudgetAmount(BigDecimal yearBudgetAmount) {
		this.yearBudgetAmount = yearBudgetAmount;
	}
	public BigDecimal getYearBudgetSurplus() {
		return yearBudgetSurplus;
	}
	public void setYearBudgetSurplus(BigDecimal yearBudgetSurplus) {
		this.yearBudgetSurplus = yearBudgetSurplus;
	}
	public BigDecimal getYearExecuteAmount() {
		return yearExecuteAmount;
	}
	public void setYearExecuteAmount(BigDecimal yearExecuteAmount) {
		this.yearExecuteAmount = yearExecuteAmount;
	}
	public BigDecimal getYearExecuteRate() {
		return yearExecuteRate;
	}
	public void setYearExecuteRate(BigDecimal yearExecuteRate) {
		this.yearExecuteRate = yearExecuteRate;
	}
	public ProjectPartnerVO getPartA() {
		return partA;
	}
	public void setPartA(ProjectPartnerVO partA) {
		this.partA = partA;
	}
	
}
