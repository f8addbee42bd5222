package org.evlaren.salemangement.constant.financeinterface;

/**
 * 接口方式
 * 
 *
 */
public class InterfaceModeCon {
	/**
	 * 凭证方式
	 */
	public static final short certificate = 1;
	
	/**
	 * 单据方式
	 */
	public static final short voucher = 2;
}
