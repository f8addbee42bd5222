package org.evlaren.salemangement.channelmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 项目设置
 */
public class SaleChannelProjectSettingVO extends PGeneralVoucherVO {
	/**
	 * 供应商
	 */
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;

	/**
	 * 报备有效期（月）
	 */
	public static final String REPORTVALIDITY = "reportValidity";
	/**
	 * A count of months, unlike ReportCustomerVO.reportValidity, which is a Timestamp.
	 */
	private int reportValidity;
	
	/**
	 * 报备提货时间（天）
	 */
	public static final String REPORTTOTAKETIME = "reportToTakeTime";
	/**
	 * A count of days, while the two validity fields count months; for example 7 means a pickup is
	 * due within 7 days of reporting.
	 */
	private int reportToTakeTime;
	
	/**
	 * 提货有效（月）
	 */
	public static final String TAKEVALIDITY = "takeValidity";
	private int takeValidity;
	
	/**
	 * 联系人
	 */
	public static final String LEADER = "leader";
	/**
	 * Only written by setLeader; getLeader reads the supplier's linkman instead, so a value set
	 * here is never returned.
	 */
	private String leader;
	
	/**
	 * 手机号
	 */
	public static final String MOBILE = "mobile";
	private String mobile;

	/**
	 * @return the supplier
	 */
	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	/**
	 * @param supplier the supplier to set
	 */
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	/**
	 * @return the reportValidity
	 */
	public int getReportValidity() {
		return reportValidity;
	}

	/**
	 * @param reportValidity the reportValidity to set
	 */
	public void setReportValidity(int reportValidity) {
		this.reportValidity = reportValidity;
	}

	/**
	 * @return the takeValidity
	 */
	public int getTakeValidity() {
		return takeValidity;
	}

	/**
	 * @param takeValidity the takeValidity to set
	 */
	public void setTakeValidity(int takeValidity) {
		this.takeValidity = takeValidity;
	}

	/**
	 * @return the leader
	 */
	public String getLeader() {
		// Derived from supplier and not from the leader field, so setLeader has no visible effect;
		// gives "" when no supplier is set.
		return supplier == null ? "" : supplier.getLinkman();
	}

	/**
	 * @param leader the leader to set
	 */
	public void setLeader(String leader) {
		this.leader = leader;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		// Like getLeader, this ignores the stored mobile and reads the supplier's linkman phone,
		// with "" when supplier is null.
		return supplier == null ? "" :supplier.getLinkmanTelphone();
	}

	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @return the reportToTakeTime
	 */
	public int getReportToTakeTime() {
		return reportToTakeTime;
	}

	/**
	 * @param reportToTakeTime the reportToTakeTime to set
	 */
	public void setReportToTakeTime(int reportToTakeTime) {
		this.reportToTakeTime = reportToTakeTime;
	}
}
