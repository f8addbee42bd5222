/*
 * Holds one per-person summary line of an external commission settlement: one BigDecimal total per
 * category plus a back-reference to the ExternalCommissionSettleVO header. The header keeps these
 * lines under the key externalCommissionSettleTotalLine. The class only carries values and
 * computes nothing, so each total is whatever the caller set, shouldTotal included.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ExternalCommissionSettleTotalLineVO extends HdVoucherDetailVO {
	/** 佣金持有人姓名 */
	public static final String COMMISSIONPERSON="commissionPerson";

	/**
	 * Identifies the holder by name text only. No object reference ties the line to a staff
	 * record.
	 */
	private String commissionPerson;
	/** 净认购 */
	public static final String NETSIGNTOTAL="netSignTotal";

	/**
	 * All totals start null, not zero. Adding one that was never set, either as receiver or as
	 * argument to BigDecimal.add, throws a NullPointerException.
	 */
	private BigDecimal netSignTotal;
	/** 交房 */
	public static final String DELIVERSHOUSESTOTAL="deliversHousesTotal";

	private BigDecimal deliversHousesTotal;
	/** 佣金 */
	public static final String COMMISSIONTOTAL="commissionTotal";

	private BigDecimal commissionTotal;
	/** 签年终 */
	public static final String SIGNYEARENDTOTAL="signYearEndTotal";

	private BigDecimal signYearEndTotal;
	/** 还款 */
	public static final String PAYOFFTOTAL="payOffTotal";

	private BigDecimal payOffTotal;
	/** 业务专项及其它 */
	public static final String OTHERTOTAL="otherTotal";

	private BigDecimal otherTotal;
	/** 激励奖 */
	public static final String REWARDTOTAL="rewardTotal";

	private BigDecimal rewardTotal;
	/** 应付佣金 */
	public static final String SHOULDTOTAL="shouldTotal";

	/**
	 * Nothing here checks that shouldTotal equals any combination of the other totals.
	 */
	private BigDecimal shouldTotal;

	/**
	 * Unlike the value fields above, this has no name constant.
	 */
	private ExternalCommissionSettleVO parent;
	public String getCommissionPerson() {
		return commissionPerson;
	}
	public void setCommissionPerson(String commissionPerson) {
		this.commissionPerson = commissionPerson;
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
	public BigDecimal getCommissionTotal() {
		return commissionTotal;
	}
	public void setCommissionTotal(BigDecimal commissionTotal) {
		this.commissionTotal = commissionTotal;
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
	public BigDecimal getRewardTotal() {
		return rewardTotal;
	}
	public void setRewardTotal(BigDecimal rewardTotal) {
		this.rewardTotal = rewardTotal;
	}
	public BigDecimal getShouldTotal() {
		return shouldTotal;
	}
	public void setShouldTotal(BigDecimal shouldTotal) {
		this.shouldTotal = shouldTotal;
	}
	public ExternalCommissionSettleVO getParent() {
		return parent;
	}
	public void setParent(ExternalCommissionSettleVO parent) {
		this.parent = parent;
	}
}
