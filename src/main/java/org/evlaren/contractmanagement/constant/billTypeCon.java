package org.evlaren.contractmanagement.constant;

/**
 * 财务常量
 * 发票类型
 * 
 */

public class billTypeCon {

	/**
	 * 无发票
	 */
	public static final short none = 0;
	
	/**
	 * 增值税发票
	 */
	public static final short invoice = 1;

	/**
	 * 收据
	 */
	public static final short receipt = 2;
	
}
