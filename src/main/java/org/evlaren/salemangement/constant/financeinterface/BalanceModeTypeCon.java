package org.evlaren.salemangement.constant.financeinterface;

/**
 * 结算方式
 * 
 * 
 */
public class BalanceModeTypeCon {
	/**
	 * 转账
	 */
	public static final short trans = 1;
	
	/**
	 * 现金
	 */
	public static final short cash = 2;
	
	/**
	 * 支票
	 */
	public static final short turn = 3;
	
	/**
	 * 其他
	 */
	public static final short other = 0;
}
