/*
 * Describes one line of an investment plan. It holds the project's type and name, area figures,
 * cost, land price, expected payment and sales amounts, development cycle and net profit. It also
 * holds text for property, financing scheme, safeguards and remark, plus a back-reference to the
 * owning InvestmentPlanVO. No value is computed here: every getter returns what was last set, or
 * the field's initial value.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * @bm.bizentity.description 投资项目计划
 */
public class InvestmentPlanLineVO extends HdVoucherDetailVO {

	public static final java.lang.String INVESTMENTTYPE = "investmentType";
	private org.evlaren.investmentmanagement.dg_investment.vo.InvestProjectTypeVO investmentType;

	public static final java.lang.String PROJECTNAME = "projectName";
	private java.lang.String projectName;

	public static final java.lang.String FLOORAREA = "floorArea";
	/**
	 * Only floorArea, otherArea and totalArea start at BigDecimal.ZERO, and every other BigDecimal
	 * field starts null. On a fresh line getFloorArea().add(getOtherArea()) gives 0, but
	 * getConstructionArea().add(x) throws NullPointerException. Summing code must therefore allow
	 * for both cases.
	 */
	private java.math.BigDecimal floorArea = BigDecimal.ZERO;

	public static final java.lang.String OTHERAREA = "otherArea";
	private java.math.BigDecimal otherArea = BigDecimal.ZERO;

	public static final java.lang.String TOTALAREA = "totalArea";
	/**
	 * totalArea is stored as set and is never derived here from floorArea and otherArea. Setting
	 * floorArea to 100 and otherArea to 20 leaves totalArea at 0 until it is set.
	 */
	private java.math.BigDecimal totalArea = BigDecimal.ZERO;

	public static final java.lang.String CONSTRUCTIONAREA = "constructionArea";
	/**
	 * constructionArea, totalLandPrice and expectedPayment share property names with
	 * InvestmentPlanVO. Neither class adds line values into the plan's fields.
	 */
	private java.math.BigDecimal constructionArea;

	public static final java.lang.String TOTALCOST = "totalCost";
	private java.math.BigDecimal totalCost;

	public static final java.lang.String TOTALLANDPRICE = "totalLandPrice";
	private java.math.BigDecimal totalLandPrice;

	public static final java.lang.String EXPECTEDPAYMENT = "expectedPayment";
	private java.math.BigDecimal expectedPayment;

	public static final java.lang.String CURRENTCOST = "currentCost";
	private java.math.BigDecimal currentCost;

	public static final java.lang.String SALESAMOUNT = "salesAmount";
	private java.math.BigDecimal salesAmount;

	public static final java.lang.String CURRENTSALESAMOUNT = "currentSalesAmount";
	private java.math.BigDecimal currentSalesAmount;

	public static final java.lang.String PROPERTY = "property";
	private java.lang.String property;

	public static final java.lang.String DEVELOPMENTCYCLE = "developmentCycle";
	/**
	 * As an int, developmentCycle reads 0 until set, and the setter takes any value including
	 * negatives; the unit is not fixed by this class.
	 */
	private int developmentCycle;

	public static final java.lang.String NETPROFIT = "netProfit";
	private java.math.BigDecimal netProfit;

	public static final java.lang.String FINANCINGSCHEME = "financingScheme";
	private java.lang.String financingScheme;

	public static final java.lang.String SAFEGUARDS = "safeguards";
	private java.lang.String safeguards;

	public static final java.lang.String REMARK = "remark";
	private java.lang.String remark;

	/**
	 * parent has no name constant, unlike the other properties.
	 */
	private org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentPlanVO parent;

	public InvestmentPlanLineVO() {
	}

	public org.evlaren.investmentmanagement.dg_investment.vo.InvestProjectTypeVO getInvestmentType() {
		return investmentType;
	}

	public void setInvestmentType(
			org.evlaren.investmentmanagement.dg_investment.vo.InvestProjectTypeVO value) {
		this.investmentType = value;
	}

	public java.lang.String getProjectName() {
		return projectName;
	}

	public void setProjectName(java.lang.String value) {
		this.projectName = value;
	}

	public java.math.BigDecimal getFloorArea() {
		return floorArea;
	}

	public void setFloorArea(java.math.BigDecimal value) {
		// Passing null replaces the ZERO default with null, so after this call the zero-default
		// assumption no longer holds for this field.
		this.floorArea = value;
	}

	public java.math.BigDecimal getOtherArea() {
		return otherArea;
	}

	public void setOtherArea(java.math.BigDecimal value) {
		this.otherArea = value;
	}

	public java.math.BigDecimal getTotalArea() {
		return totalArea;
	}

	public void setTotalArea(java.math.BigDecimal value) {
		// The setter takes any value, including one that differs from floorArea plus otherArea; no
		// check ties them together.
		this.totalArea = value;
	}

	public java.math.BigDecimal getConstructionArea() {
		return constructionArea;
	}

	public void setConstructionArea(java.math.BigDecimal value) {
		this.constructionArea = value;
	}

	public java.math.BigDecimal getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(java.math.BigDecimal value) {
		this.totalCost = value;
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

	public java.math.BigDecimal getCurrentCost() {
		return currentCost;
	}

	public void setCurrentCost(java.math.BigDecimal value) {
		this.currentCost = value;
	}

	public java.math.BigDecimal getSalesAmount() {
		return salesAmount;
	}

	public void setSalesAmount(java.math.BigDecimal value) {
		this.salesAmount = value;
	}

	public java.math.BigDecimal getCurrentSalesAmount() {
		return currentSalesAmount;
	}

	public void setCurrentSalesAmount(java.math.BigDecimal value) {
		this.currentSalesAmount = value;
	}

	public java.lang.String getProperty() {
		return property;
	}

	public void setProperty(java.lang.String value) {
		this.property = value;
	}

	public int getDevelopmentCycle() {
		return developmentCycle;
	}

	public void setDevelopmentCycle(int value) {
		this.developmentCycle = value;
	}

	public java.math.BigDecimal getNetProfit() {
		return netProfit;
	}

	public void setNetProfit(java.math.BigDecimal value) {
		this.netProfit = value;
	}

	public java.lang.String getFinancingScheme() {
		return financingScheme;
	}

	public void setFinancingScheme(java.lang.String value) {
		this.financingScheme = value;
	}

	public java.lang.String getSafeguards() {
		return safeguards;
	}

	public void setSafeguards(java.lang.String value) {
		this.safeguards = value;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public void setRemark(java.lang.String value) {
		this.remark = value;
	}

	public org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentPlanVO getParent() {
		return parent;
	}

	public void setParent(
			org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentPlanVO value) {
		// The setter only stores the reference. It does not add this line to the parent's
		// investmentPlanLine collection, so each side must be set on its own.
		this.parent = value;
	}

}
