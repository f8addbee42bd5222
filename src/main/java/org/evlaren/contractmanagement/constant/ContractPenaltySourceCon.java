/*
 * Three short codes, 1 to 3, naming the source of a contract penalty: payment, settlement or final
 * accounts.
 */
package org.evlaren.contractmanagement.constant;

public class ContractPenaltySourceCon {
	/**
	 * 付款来源
	 */
	public static final short paymentV = 1;
		
	/**
	 * 结算来源
	 */
	public static final short settlementV = 2;
	
	/**
	 * 竣工决算来源
	 */
	public static final short finalAccountsV = 3;

}
