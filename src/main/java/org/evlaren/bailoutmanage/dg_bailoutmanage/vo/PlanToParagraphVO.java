/*
 * Holds one detail row of a bailout contract: a planned date and amount, free-text conditions, an
 * actual date and amount, and a link to the owning BailoutContractVO. It adds these fields to the
 * HdVoucherDetailVO base through plain getters and setters.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class PlanToParagraphVO extends HdVoucherDetailVO {
	/**
	 * Each string constant spells its field's name exactly, so renaming a field without its
	 * constant breaks that match.
	 */
	public static final String PLANTODATE = "planToDate";
	private java.sql.Date planToDate;
	public static final String PLANTOAMOUNT = "planToAmount";
	/**
	 * Setters store values as given, with no null, sign or range check, so an unset amount stays
	 * null.
	 */
	private BigDecimal planToAmount;
	public static final String CONDITIONS = "conditions";
	private String conditions;
	public static final String ACTUALTODATE = "actualToDate";
	private java.sql.Date actualToDate;
	public static final String ACTUALTOAMOUNT = "actualToAmount";
	private BigDecimal actualToAmount;
	/**
	 * Back-reference to the owning contract, set only through setParent.
	 */
	private BailoutContractVO parent;

	public java.sql.Date getPlanToDate() {
		return planToDate;
	}

	public void setPlanToDate(java.sql.Date planToDate) {
		this.planToDate = planToDate;
	}

	public BigDecimal getPlanToAmount() {
		return planToAmount;
	}

	public void setPlanToAmount(BigDecimal planToAmount) {
		this.planToAmount = planToAmount;
	}

	public String getConditions() {
		return conditions;
	}

	public void setConditions(String conditions) {
		this.conditions = conditions;
	}

	public java.sql.Date getActualToDate() {
		return actualToDate;
	}

	public void setActualToDate(java.sql.Date actualToDate) {
		this.actualToDate = actualToDate;
	}

	public BigDecimal getActualToAmount() {
		return actualToAmount;
	}

	public void setActualToAmount(BigDecimal actualToAmount) {
		this.actualToAmount = actualToAmount;
	}

	public BailoutContractVO getParent() {
		return parent;
	}

	public void setParent(BailoutContractVO parent) {
		this.parent = parent;
	}

}
