/*
 * Sets a year's business targets: planned completed floor area, planned sales, planned collections
 * and total cost budget, plus a target type code. It extends GeneralVoucherVO and only stores
 * these values.
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;

/**
 * 年度经营目标设定
 *
 */
public class YearBusinessObjectiveVO extends GeneralVoucherVO {
	
	/**
	 * 年份
	 */
	public static final String YEAR = "year";
	/**
	 * The int year defaults to 0 until set and is not validated.
	 */
	private int year;
	
	/**
	 * 计划完成建筑面积
	 */
	public static final String PLANCOMPLEAREA = "planCompleArea";
	/**
	 * All four plan figures are BigDecimal and stay null until set. This class does not check that
	 * any of them is positive or related to another.
	 */
	private BigDecimal planCompleArea;
	
	/**
	 * 计划完成销售额
	 */
	public static final String PLANSALE = "planSale";
	private BigDecimal planSale;
	
	/**
	 * 计划完成回款
	 */
	public static final String PLANBACK = "planBack";
	private BigDecimal planBack;
	
	/**
	 * 成本预算总额
	 */
	public static final String COSTBUDGETTOTAL = "costBudgetTotal";
	private BigDecimal costBudgetTotal;
	
	/**
	 * 经营目标类型
	 */
	public static final String OPRTARGETTYPE = "oprTargetType";
	/**
	 * Starts at -1, which marks no type chosen yet; the valid codes are not listed in this class.
	 */
	private short oprTargetType = -1;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public BigDecimal getPlanCompleArea() {
		return planCompleArea;
	}

	public void setPlanCompleArea(BigDecimal planCompleArea) {
		this.planCompleArea = planCompleArea;
	}

	public BigDecimal getPlanSale() {
		return planSale;
	}

	public void setPlanSale(BigDecimal planSale) {
		this.planSale = planSale;
	}

	public BigDecimal getPlanBack() {
		return planBack;
	}

	public void setPlanBack(BigDecimal planBack) {
		this.planBack = planBack;
	}

	public BigDecimal getCostBudgetTotal() {
		return costBudgetTotal;
	}

	public void setCostBudgetTotal(BigDecimal costBudgetTotal) {
		this.costBudgetTotal = costBudgetTotal;
	}

	public short getOprTargetType() {
		return oprTargetType;
	}

	public void setOprTargetType(short oprTargetType) {
		this.oprTargetType = oprTargetType;
	}

}
