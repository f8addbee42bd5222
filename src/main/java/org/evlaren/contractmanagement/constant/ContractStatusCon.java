/*
 * Two short codes marking a contract as settled or stopped.
 */
package org.evlaren.contractmanagement.constant;

public class ContractStatusCon {
	/**
	 * 结算
	 */
	public static final short settlement = 1;
	
	/**
	 * 停工
	 */
	public static final short stop = 2;

}
