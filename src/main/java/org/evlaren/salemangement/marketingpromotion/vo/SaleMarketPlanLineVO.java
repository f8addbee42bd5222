/*
 * Holds one detail row of a monthly marketing plan: the advertising media and media line it refers
 * to, the plan text, budget and actual amounts, a remark, a flag for rows carried over from the
 * prior month, and a back-reference to the owning SaleMarketPlanVO. Each field is read and written
 * only through its plain accessor, and each public string constant holds the matching property
 * name.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class SaleMarketPlanLineVO extends HdVoucherDetailVO{
	public static final String ADVERTISINGMEDIALINE = "advertisingMediaLine";
	/**
	 * Kept separately from advertisingMedia; both setters store what they are given, and nothing
	 * here checks that the two agree.
	 */
	private AdvertisingMediaLineVO advertisingMediaLine;
	public static final String ADVERTISINGMEDIA = "advertisingMedia";
	private AdvertisingMediaVO advertisingMedia;
	public static final String PLANCONTENT = "planContent";
	private String planContent;
	public static final String ACTUAL = "actual";
	private BigDecimal actual;
	public static final String BUDGET = "budget";
	private BigDecimal budget;
	public static final String REMARK = "remark";
	private String remark;
	public AdvertisingMediaLineVO getAdvertisingMediaLine() {
		return advertisingMediaLine;
	}
	public void setAdvertisingMediaLine(AdvertisingMediaLineVO advertisingMediaLine) {
		this.advertisingMediaLine = advertisingMediaLine;
	}
	public AdvertisingMediaVO getAdvertisingMedia() {
		return advertisingMedia;
	}
	public void setAdvertisingMedia(AdvertisingMediaVO advertisingMedia) {
		this.advertisingMedia = advertisingMedia;
	}


	public String getPlanContent() {
		return planContent;
	}
	public void setPlanContent(String planContent) {
		this.planContent = planContent;
	}
	public BigDecimal getActual() {
		return actual;
	}
	public void setActual(BigDecimal actual) {
		this.actual = actual;
	}
	public BigDecimal getBudget() {
		return budget;
	}
	public void setBudget(BigDecimal budget) {
		this.budget = budget;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public SaleMarketPlanLineVO() {
		super();
	}
	public static final String ISLASTMONTHPLAN = "isLastMonthPlan";
	/**
	 * Defaults to false. The accessor is named isIsLastMonthPlan, so JavaBeans introspection
	 * reports the property as isLastMonthPlan, which matches ISLASTMONTHPLAN.
	 */
	private boolean isLastMonthPlan = false;
	/**
	 * There is no name constant for parent. setParent only stores the reference and does not add
	 * this row to the parent's line collection.
	 */
	private SaleMarketPlanVO parent;
	
	public boolean isIsLastMonthPlan() {
		return isLastMonthPlan;
	}
	public void setIsLastMonthPlan(boolean isLastMonthPlan) {
		this.isLastMonthPlan = isLastMonthPlan;
	}
	public SaleMarketPlanVO getParent() {
		return parent;
	}
	public void setParent(SaleMarketPlanVO parent) {
		this.parent = parent;
	}
	
	
	
}
