/*
 * Holds a summary line for a commission person on an external commission settlement, linked back
 * to its header through parent. It carries separate BigDecimal totals for commission, net signing,
 * payoff, house delivery, year-end signing, other items and rewards, plus a should total. Every
 * getter returns its field as stored, so none of the totals is summed or checked here.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
*
* 重要的佣金设定-结算单  字表  
**/

public class ExternalCommissionCalcTotalLineVO extends HdVoucherDetailVO{
	
	public static final String COMMISSIONTOTAL = "commissionTotal";
	/**
	 * All totals start as null, not zero, so code that adds them up must handle null.
	 */
	private BigDecimal commissionTotal;
	public static final String NETSIGNTOTAL = "netSignTotal";
	private BigDecimal netSignTotal;
	public static final String COMMISSIONPERSON = "commissionPerson";
	private String commissionPerson;
	public static final String PAYOFFTOTAL = "payOffTotal";
	private BigDecimal payOffTotal;
	public static final String DELIVERSHOUSESTOTAL = "deliversHousesTotal";
	private BigDecimal deliversHousesTotal;
	public static final String SIGNYEARENDTOTAL = "signYearEndTotal";
	private BigDecimal signYearEndTotal;
	public static final String OTHERTOTAL = "otherTotal";
	private BigDecimal otherTotal;
	public static final String REWARDTOTAL = "rewardTotal";
	private BigDecimal rewardTotal;
	public static final String SHOULDTOTAL = "shouldTotal";
	/**
	 * shouldTotal is only what a caller sets. Nothing here adds the other totals into it, so it
	 * can disagree with them.
	 */
	private BigDecimal shouldTotal;
				
	//主表引用
	private ExternalCommissionCalcVO parent;
	
	public ExternalCommissionCalcTotalLineVO(){
		super();
	}
	
	
	public BigDecimal getCommissionTotal(){
		return this.commissionTotal;
	}
	public void setCommissionTotal(BigDecimal commissionTotal){
		this.commissionTotal = commissionTotal;
	}
	public BigDecimal getNetSignTotal(){
		return this.netSignTotal;
	}
	public void setNetSignTotal(BigDecimal netSignTotal){
		this.netSignTotal = netSignTotal;
	}
	public String getCommissionPerson(){
		return this.commissionPerson;
	}
	public void setCommissionPerson(String commissionPerson){
		this.commissionPerson = commissionPerson;
	}
	public BigDecimal getPayOffTotal() {
		return payOffTotal;
	}

	public void setPayOffTotal(BigDecimal payOffTotal) {
		this.payOffTotal = payOffTotal;
	}

	public BigDecimal getDeliversHousesTotal(){
		return this.deliversHousesTotal;
	}
	public void setDeliversHousesTotal(BigDecimal deliversHousesTotal){
		this.deliversHousesTotal = deliversHousesTotal;
	}
	public BigDecimal getSignYearEndTotal(){
		return this.signYearEndTotal;
	}
	public void setSignYearEndTotal(BigDecimal signYearEndTotal){
		this.signYearEndTotal = signYearEndTotal;
	}
	public BigDecimal getOtherTotal(){
		return this.otherTotal;
	}
	public void setOtherTotal(BigDecimal otherTotal){
		this.otherTotal = otherTotal;
	}
	
	public BigDecimal getRewardTotal(){
		return this.rewardTotal;
	}
	public void setRewardTotal(BigDecimal rewardTotal){
		this.rewardTotal = rewardTotal;
	}
	
	public ExternalCommissionCalcVO getParent() {
		return parent;
	}
	
	/**
	 * Only stores the header; the header's total-line collection is filled separately through
	 * setExternalCommissionCalcTotalLine.
	 */
	public void setParent(ExternalCommissionCalcVO parent) {
		this.parent = parent;
	}


	public BigDecimal getShouldTotal() {
		return shouldTotal;
	}


	public void setShouldTotal(BigDecimal shouldTotal) {
		this.shouldTotal = shouldTotal;
	}
	
	
}
