/*
 * Holds one summary row of an internal commission calculation for a single commission person, made
 * of BigDecimal totals and amounts plus a back reference to its InternalCommissionCalcVO parent.
 * Every member is a stored field with a plain getter and setter, and none of the getters computes
 * anything. Each string constant holds the exact name of the field declared after it. Most totals
 * start as null, while monthSaleAmount, monthReturnAmount and payOffDateTotal start at zero, so
 * callers reading the other totals must allow for null.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>
 * 内部佣金计算汇总明细VO
 * </p>
 *
 */
public class InternalCommissionCalcTotalLineVO extends HdVoucherDetailVO {

	public static final String COMMISSIONPERSON = "commissionPerson";
	/**
	 * Kept as a plain string, unlike the reward row, which links a StaffVO.
	 */
	private String commissionPerson;//执行经济人
	public String getCommissionPerson() {
		return commissionPerson;
	}
	public void setCommissionPerson(String commissionPerson) {
		this.commissionPerson = commissionPerson;
	}
	public static final String  COMMISSIONTOTAL= "commissionTotal";
	/**
	 * Starts as null, so BigDecimal arithmetic on it before a setter runs throws
	 * NullPointerException; the same holds for each total below that has no initializer.
	 */
	private BigDecimal commissionTotal;
	public BigDecimal getCommissionTotal() {
		return commissionTotal;
	}
	public void setCommissionTotal(BigDecimal commissionTotal) {
		this.commissionTotal = commissionTotal;
	}
	
	public static final String NETSIGNTOTAL = "netSignTotal";
	private BigDecimal netSignTotal;
	public BigDecimal getNetSignTotal() {
		return netSignTotal;
	}
	public void setNetSignTotal(BigDecimal netSignTotal) {
		this.netSignTotal = netSignTotal;
	}
	
	public static final String DELIVERSHOUSESTOTAL = "deliversHousesTotal";
	private BigDecimal deliversHousesTotal;
	public BigDecimal getDeliversHousesTotal() {
		return deliversHousesTotal;
	}
	public void setDeliversHousesTotal(BigDecimal deliversHousesTotal) {
		this.deliversHousesTotal = deliversHousesTotal;
	}
	
	public static final String SIGNYEARENDTOTAL = "signYearEndTotal";
	private BigDecimal signYearEndTotal;
	public BigDecimal getSignYearEndTotal() {
		return signYearEndTotal;
	}
	public void setSignYearEndTotal(BigDecimal signYearEndTotal) {
		this.signYearEndTotal = signYearEndTotal;
	}
	
	public static final String PAYOFFTOTAL = "payOffTotal";
	private BigDecimal payOffTotal;
	public BigDecimal getPayOffTotal() {
		return payOffTotal;
	}
	public void setPayOffTotal(BigDecimal payOffTotal) {
		this.payOffTotal = payOffTotal;
	}
	
	public static final String OTHERTOTAL = "otherTotal";
	private BigDecimal otherTotal;
	public BigDecimal getOtherTotal() {
		return otherTotal;
	}
	public void setOtherTotal(BigDecimal otherTotal) {
		this.otherTotal = otherTotal;
	}
	
	public static final String REWARDTOTAL = "rewardTotal";
	private BigDecimal rewardTotal;
	public BigDecimal getRewardTotal() {
		return rewardTotal;
	}
	public void setRewardTotal(BigDecimal rewardTotal) {
		this.rewardTotal = rewardTotal;
	}
	
	public static final String SHOULDTOTAL = "shouldTotal";
	private BigDecimal shouldTotal;
	public BigDecimal getShouldTotal() {
		return shouldTotal;
	}
	public void setShouldTotal(BigDecimal shouldTotal) {
		this.shouldTotal = shouldTotal;
	}
	
	/**
	 * Back reference to the owning InternalCommissionCalcVO; it is the only field here without a
	 * name constant.
	 */
	private InternalCommissionCalcVO parent;
	public InternalCommissionCalcVO getParent() {
		return parent;
	}
	public void setParent(InternalCommissionCalcVO parent) {
		this.parent = parent;
	}
	public static final String BATCHSALESREACHTOTAL = "batchSalesReachTotal";
	/**
	 * Null until set, like the year sales complete, can settle and month settle totals that
	 * follow.
	 */
	private BigDecimal batchSalesReachTotal;
	public BigDecimal getBatchSalesReachTotal() {
		return batchSalesReachTotal;
	}
	public void setBatchSalesReachTotal(BigDecimal batchSalesReachTotal) {
		this.batchSalesReachTotal = batchSalesReachTotal;
	}
	public static final String YEARSALESCOMPLETETOTAL = "yearSalesCompleteTotal";
	private BigDecimal yearSalesCompleteTotal;
	public BigDecimal getYearSalesCompleteTotal() {
		return yearSalesCompleteTotal;
	}
	public void setYearSalesCompleteTotal(BigDecimal yearSalesCompleteTotal) {
		this.yearSalesCompleteTotal = yearSalesCompleteTotal;
	}
	public static final String CANSETTLETOTAL = "canSettleTotal";
	private BigDecimal canSettleTotal;
	public BigDecimal getCanSettleTotal() {
		return canSettleTotal;
	}
	public void setCanSettleTotal(BigDecimal canSettleTotal) {
		this.canSettleTotal = canSettleTotal;
	}
	public static final String MONTHSETTLETOTAL = "monthSettleTotal";
	private BigDecimal monthSettleTotal;
	public BigDecimal getMonthSettleTotal() {
		return monthSettleTotal;
	}
	public void setMonthSettleTotal(BigDecimal monthSettleTotal) {
		this.monthSettleTotal = monthSettleTotal;
	}
	
	public static final String  MONTHSALEAMOUNT= "monthSaleAmount";
	/**
	 * Starts at BigDecimal.ZERO, so reading it before any setter runs gives zero instead of null.
	 */
	private BigDecimal monthSaleAmount = BigDecimal.ZERO;

	public BigDecimal getMonthSaleAmount() {
		
		return monthSaleAmount;
	}
	public void setMonthSaleAmount(BigDecimal monthSaleAmount) {
		this.monthSaleAmount = monthSaleAmount;
	}
	
	public static final String MONTHRETURNAMOUNT = "monthReturnAmount";
	/**
	 * Also starts at zero, matching monthSaleAmount.
	 */
	private BigDecimal monthReturnAmount = BigDecimal.ZERO;
	public BigDecimal getMonthReturnAmount() {
		return monthReturnAmount;
	}
	public void setMonthReturnAmount(BigDecimal monthReturnAmount) {
		this.monthReturnAmount = monthReturnAmount;
	}
	public static final String PAYOFFSETTLE = "payOffSettle";
	/**
	 * Null until set, unlike payOffDateTotal, which starts at zero.
	 */
	private BigDecimal payOffSettle;
	public BigDecimal getPayOffSettle() {
		return payOffSettle;
	}
	public void setPayOffSettle(BigDecimal payOffSettle) {
		this.payOffSettle = payOffSettle;
	}
	public static final String CHECKINTOTAL = "checkInTotal";
	/**
	 * Null until set.
	 */
	private BigDecimal checkInTotal;
	public BigDecimal getCheckInTotal() {
		return checkInTotal;
	}
	public void setCheckInTotal(BigDecimal checkInTotal) {
		this.checkInTotal = checkInTotal;
	}
	public static final String PAYOFFDATETOTAL = "payOffDateTotal";
	/**
	 * One of only three amounts in this class that start at zero rather than null.
	 */
	private BigDecimal payOffDateTotal=BigDecimal.ZERO;
	public BigDecimal getPayOffDateTotal() {
		return payOffDateTotal;
	}
	public void setPayOffDateTotal(BigDecimal payOffDateTotal) {
		this.payOffDateTotal = payOffDateTotal;
	}
}
