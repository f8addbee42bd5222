/*
 * Heads an investment plan for a year, holding the year, plan-level construction area, land price
 * and expected payment. Its lines are a collection read and written through the inherited getLine
 * and setLine under the key "investmentPlanLine". The scalar values are plain fields with name
 * constants.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * @bm.bizentity.description 投资项目计划
 */
public class InvestmentPlanVO extends HdVoucherVO {

	public static final java.lang.String YEAR = "year";
	/**
	 * year is an int and reads 0 on a new plan until it is set.
	 */
	private int year;

	public static final java.lang.String CONSTRUCTIONAREA = "constructionArea";
	/**
	 * These plan totals are stored as given and are not summed from the lines' fields of the same
	 * names.
	 */
	private java.math.BigDecimal constructionArea;

	public static final java.lang.String TOTALLANDPRICE = "totalLandPrice";
	private java.math.BigDecimal totalLandPrice;

	public static final java.lang.String EXPECTEDPAYMENT = "expectedPayment";
	private java.math.BigDecimal expectedPayment;

	public InvestmentPlanVO() {
	}

	/**
	 * The literal "investmentPlanLine" has no constant and must match the key used in
	 * setInvestmentPlanLine.
	 */
	public java.util.Collection getInvestmentPlanLine() {
		return super
				.getLine("investmentPlanLine");
	}

	public void setInvestmentPlanLine(java.util.Collection value) {
		setLine("investmentPlanLine", value);
	}

	public int getYear() {
		return year;
	}

	public void setYear(int value) {
		this.year = value;
	}

	public java.math.BigDecimal getConstructionArea() {
		return constructionArea;
	}

	public void setConstructionArea(java.math.BigDecimal value) {
		this.constructionArea = value;
	}

	public java.math.BigDecimal getTotalLandPrice() {
		return totalLandPrice;
	}

	public void setTotalLandPrice(java.math.BigDecimal value) {
		this.totalLandPrice = value;
	}

	public java.math.BigDecimal getExpectedPayment() {
		return expectedPayment;
	}

	public void setExpectedPayment(java.math.BigDecimal value) {
		this.expectedPayment = value;
	}

}
