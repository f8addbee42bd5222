/*
 * Holds one project's yearly totals for profit, financing and budget, each with a matching target
 * figure. It is a flat record with no detail rows and no month. Every amount starts at
 * BigDecimal.ZERO and is stored as given, since nothing here sums months or compares values with
 * targets.
 */
package org.evlaren.operationmanagement.financelinemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 主   题: 融资指标、融资质量指标、预算指标、利润指标
 * 功能描述：融资指标、融资质量指标、预算指标、利润指标值对象定义
 *
 */
public class FinanceYearVO extends GeneralVoucherVO {
	/**
	 * Each constant spells the bean property name of the field after it. The project reference
	 * starts null, and year defaults to 0 with no range check.
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;
	public static final String YEAR = "year";
	private int year;
	public static final String PROFITTARGET = "profitTarget";
    /**
     * Targets and values are independent fields; setting one never changes the other, so any ratio
     * between them has to be computed outside this class.
     */
    private BigDecimal profitTarget = BigDecimal.ZERO;
    public static final String FINANCINGTARGET = "financingTarget";
	private BigDecimal financingTarget= BigDecimal.ZERO;
	public static final String BUDGETTARGET = "budgetTarget";
	private BigDecimal budgetTarget= BigDecimal.ZERO;
	public static final String PROFIT = "profit";
	private BigDecimal profit= BigDecimal.ZERO;
	public static final String FINANCING = "financing";
	private BigDecimal financing= BigDecimal.ZERO;
	public static final String BUDGET = "budget";
	private BigDecimal budget= BigDecimal.ZERO;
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
	public BigDecimal getProfitTarget() {
		return profitTarget;
	}
	public void setProfitTarget(BigDecimal profitTarget) {
		this.profitTarget = profitTarget;
	}
	public BigDecimal getFinancingTarget() {
		return financingTarget;
	}
	public void setFinancingTarget(BigDecimal financingTarget) {
		this.financingTarget = financingTarget;
	}
	public BigDecimal getBudgetTarget() {
		return budgetTarget;
	}
	public void setBudgetTarget(BigDecimal budgetTarget) {
		this.budgetTarget = budgetTarget;
	}
	public BigDecimal getProfit() {
		return profit;
	}
	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}
	public BigDecimal getFinancing() {
		return financing;
	}
	public void setFinancing(BigDecimal financing) {
		this.financing = financing;
	}
	public BigDecimal getBudget() {
		return budget;
	}
	public void setBudget(BigDecimal budget) {
		this.budget = budget;
	}
}
