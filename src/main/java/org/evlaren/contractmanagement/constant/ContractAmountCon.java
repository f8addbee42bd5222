package org.evlaren.contractmanagement.constant;

import org.evlaren.contractmanagement.main.ContractBaseMain;

/**
 * 合同金额常量类
 */
public class ContractAmountCon extends ContractBaseMain {

	/**
	 * 有效合同金额
	 */
	public static final short effectiveAmount = 1;
	/**
	 * 变更登记金额
	 */
	public static final short alterationSumAmount = 2;
	/**
	 * 有效合同金额（包含变更登记）
	 */
	public static final short effectiveAndAlterationAmount = 3;
	/**
	 * 保证金
	 */
	public static final short marginMoney = 4;
	/**
	 * 申请保留金额
	 */
	public static final short applyRetentionSumAmount = 5;
	/**
	 * 回款金额
	 */
	public static final short chargeSumAmount = 6;
	/**
	 * 保证金余额
	 */
	public static final short marginBalance = 7;

	/**
	 * 申请金额
	 */
	public static final short applySumAmount = 8;

	/**
	 * 申请冲账金额
	 */
	public static final short applyOffsetSumAmount = 9;

	
}
