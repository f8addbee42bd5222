/*
 * Two short codes, 1 and 2, choosing how a charge is collected.
 */
package org.evlaren.contractmanagement.constant;

public class ChargeDealCon {
	/**
	 * 从合同收
	 */
	public static final short conPay = 1;
	
	/**
	 * 直接收款
	 */
	public static final short directPay = 2;
}
