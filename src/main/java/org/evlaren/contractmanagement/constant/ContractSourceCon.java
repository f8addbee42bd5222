package org.evlaren.contractmanagement.constant;

/**
 * 常量
 * 合同来源
 * 
 */
public class ContractSourceCon {
	/**
	 * 邀请
	 */
	public static final short invite = 1;
	/**
	 * 投标
	 */
	public static final short bid = 2;
	/**
	 * 委托
	 */
	public static final short consign = 3;
	
}
