/*
 * Holds one project's figures for a given year and month, with several indicators side by side:
 * targets and values for profit, budget and financing, the fields ending in Y, a revenue, cost and
 * gross profit breakdown, a financing value and a targetType. Unlike the header classes, it keeps
 * no detail-row collection and is a flat record. All its amounts start at BigDecimal.ZERO, so
 * unset amounts read as zero rather than null. No method here computes one field from another;
 * each value is stored exactly as passed to its setter, null included.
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
public class FinanceMonthVO extends GeneralVoucherVO {
	
	/**
	 * Each constant spells the bean property name of the field after it, matching the getter and
	 * setter names.
	 */
	public static final String PROJECT = "project";
	/**
	 * The project reference starts null, so a month record can exist without a project until one
	 * is set.
	 */
	private ProjectVO project;
	public static final String YEAR = "year";
	private int year;
	public static final String MONTH = "month";
	/**
	 * Year and month are ints that default to 0, with no range check; setting month to 0 or 13
	 * stores it unchanged.
	 */
	private int month;
	public static final String PROFITTARGET = "profitTarget";
    private BigDecimal profitTarget = BigDecimal.ZERO;
	public static final String BUDGETTARGET = "budgetTarget";
	private BigDecimal budgetTarget= BigDecimal.ZERO;
	public static final String PROFIT = "profit";
	private BigDecimal profit= BigDecimal.ZERO;
	public static final String FINANCING = "financing";
	private BigDecimal financing= BigDecimal.ZERO;
	public static final String FINANCINGTARGET = "financingTarget";
	private BigDecimal financingTarget= BigDecimal.ZERO;
	public static final String BUDGETY = "budgetY";
	private BigDecimal budgetY= BigDecimal.ZERO;
	public static final String BUDGET = "budget";
	private BigDecimal budget= BigDecimal.ZERO;
	public static final String PROFITY = "profitY";
	private BigDecimal profitY= BigDecimal.ZERO;
	public static final String FINANCINGY = "financingY";
	private BigDecimal financingY= BigDecimal.ZERO;
	public static final String TARGETTYPE = "targetType";
	/**
	 * targetType starts at -1 rather than Java's default of 0, so an object whose type was never
	 * set can be told apart from one explicitly set to 0.
	 */
	private short targetType= -1;
	public static final String REVENUE = "revenue";
	private BigDecimal revenue= BigDecimal.ZERO;
	public static final String COST = "cost";
	private BigDecimal cost= BigDecimal.ZERO;
	/**
	 * grossProfit is stored independently; setting revenue or cost does not update it, so a caller
	 * who changes either must set it too.
	 */
	public static final String GROSSPROFIT = "grossProfit";
	private BigDecimal grossProfit= BigDecimal.ZERO;
	public static final String FINANCINGVALUE = "financingValue";
	private BigDecimal financingValue= BigDecimal.ZERO;
	public BigDecimal getFinancingValue() {
		return financingValue;
	}

	public void setFinancingValue(BigDecimal financingValue) {
		this.financingValue = financingValue;
	}

	public BigDecimal getRevenue() {
		return revenue;
	}
	public void setRevenue(BigDecimal revenue) {
		this.revenue = revenue;
	}
	public BigDecimal getCost() {
		return cost;
	}
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}
	public BigDecimal getGrossProfit() {
		return grossProfit;
	}
	public void setGrossProfit(BigDecimal grossProfit) {
		this.grossProfit = grossProfit;
	}
	public short getTargetType() {
		return targetType;
	}
	public void setTargetType(short targetType) {
		this.targetType = targetType;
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
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public BigDecimal getProfitTarget() {
		return profitTarget;
	}
	public void setProfitTarget(BigDecimal profitTarget) {
		this.profitTarget = profitTarget;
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
	public BigDecimal getFinancingTarget() {
		return financingTarget;
	}
	public void setFinancingTarget(BigDecimal financingTarget) {
		this.financingTarget = financingTarget;
	}
	public BigDecimal getBudgetY() {
		return budgetY;
	}
	public void setBudgetY(BigDecimal budgetY) {
		this.budgetY = budgetY;
	}
	public BigDecimal getBudget() {
		return budget;
	}
	public void setBudget(BigDecimal budget) {
		this.budget = budget;
	}
	public BigDecimal getProfitY() {
		return profitY;
	}
	public void setProfitY(BigDecimal profitY) {
		this.profitY = profitY;
	}
	public BigDecimal getFinancingY() {
		return financingY;
	}
	public void setFinancingY(BigDecimal financingY) {
		this.financingY = financingY;
	}

}
