/*
 * Holds one person's summary row in an internal commission settlement: totals for commission, net
 * signing price, handover, room rewards, collection progress, the gap between actual and planned
 * collections, other items, the total due, batch sales reach rewards and yearly sales completion
 * rewards. Every total is a BigDecimal that starts as null, and none is computed here, so this
 * class does not keep shouldTotal equal to any sum of the others. The row points back to its
 * InternalCommissionSettleVO through parent.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

@SuppressWarnings("serial")
public class InternalCommissionSettleTotalLineVO extends HdVoucherDetailVO {

	public static final String COMMISSIONPERSON = "commissionPerson";
	/**
	 * Kept as a plain String, as in InternalCommissionSettleLineVO, rather than as a StaffVO.
	 */
	private String commissionPerson;

	// 提成
	public static final String COMMISSIONTOTAL = "commissionTotal";
	private BigDecimal commissionTotal;

	// 签约净价
	public static final String NETSIGNTOTAL = "netSignTotal";
	private BigDecimal netSignTotal;
	
	// 交房
	public static final String DELIVERSHOUSESTOTAL = "deliversHousesTotal";
	private BigDecimal deliversHousesTotal;
	
	// 房源奖励
	public static final String REWARDTOTAL = "rewardTotal";
	private BigDecimal rewardTotal;

	// 回款进度
	public static final String SIGNYEARENDTOTAL = "signYearEndTotal";;
	private BigDecimal signYearEndTotal;

	// 实际回款与计划回款差额
	public static final String PAYOFFTOTAL = "payOffTotal";;
	private BigDecimal payOffTotal;

	// 其他
	public static final String OTHERTOTAL = "otherTotal";
	private BigDecimal otherTotal;

	// 应提成总额
	public static final String SHOULDTOTAL = "shouldTotal";
	private BigDecimal shouldTotal;

	// 成批售量达成奖励
	public static final String BATCHSALESREACHTOTAL = "batchSalesReachTotal";
	/**
	 * Batch sales and yearly completion rewards are kept apart from rewardTotal, so a reader
	 * wanting all rewards must combine them itself.
	 */
	private BigDecimal batchSalesReachTotal;

	// 年度销售任务完成奖励
	public static final String YEARSALESCOMPLETETOTAL = "yearSalesCompleteTotal";
	private BigDecimal yearSalesCompleteTotal;

	// 父对象
	private InternalCommissionSettleVO parent;

	
	public String getCommissionPerson() {
		return commissionPerson;
	}

	public void setCommissionPerson(String commissionPerson) {
		this.commissionPerson = commissionPerson;
	}

	public BigDecimal getCommissionTotal() {
		return commissionTotal;
	}

	public void setCommissionTotal(BigDecimal commissionTotal) {
		this.commissionTotal = commissionTotal;
	}

	public BigDecimal getNetSignTotal() {
		return netSignTotal;
	}

	public void setNetSignTotal(BigDecimal netSignTotal) {
		this.netSignTotal = netSignTotal;
	}

	public BigDecimal getDeliversHousesTotal() {
		return deliversHousesTotal;
	}

	public void setDeliversHousesTotal(BigDecimal deliversHousesTotal) {
		this.deliversHousesTotal = deliversHousesTotal;
	}

	public BigDecimal getRewardTotal() {
		return rewardTotal;
	}

	public void setRewardTotal(BigDecimal rewardTotal) {
		this.rewardTotal = rewardTotal;
	}

	public BigDecimal getSignYearEndTotal() {
		return signYearEndTotal;
	}

	public void setSignYearEndTotal(BigDecimal signYearEndTotal) {
		this.signYearEndTotal = signYearEndTotal;
	}

	public BigDecimal getPayOffTotal() {
		return payOffTotal;
	}

	public void setPayOffTotal(BigDecimal payOffTotal) {
		this.payOffTotal = payOffTotal;
	}

	public BigDecimal getOtherTotal() {
		return otherTotal;
	}

	public void setOtherTotal(BigDecimal otherTotal) {
		this.otherTotal = otherTotal;
	}

	public BigDecimal getShouldTotal() {
		return shouldTotal;
	}

	public void setShouldTotal(BigDecimal shouldTotal) {
		this.shouldTotal = shouldTotal;
	}

	/**
	 * The parent link has no name constant, unlike every other field here.
	 */
	public InternalCommissionSettleVO getParent() {
		return parent;
	}

	public void setParent(InternalCommissionSettleVO parent) {
		this.parent = parent;
	}

	public BigDecimal getBatchSalesReachTotal() {
		return batchSalesReachTotal;
	}

	public void setBatchSalesReachTotal(BigDecimal batchSalesReachTotal) {
		this.batchSalesReachTotal = batchSalesReachTotal;
	}

	public BigDecimal getYearSalesCompleteTotal() {
		return yearSalesCompleteTotal;
	}

	public void setYearSalesCompleteTotal(BigDecimal achieveTotal) {
		this.yearSalesCompleteTotal = achieveTotal;
	}

}
