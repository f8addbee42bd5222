package org.evlaren.contractmanagement.constant;

/**
 * 常量
 * 合同类别
 * 
 */
public class ContractKindCon {
	/**
	 * 总包
	 */
	public static final short master = 1;
	/**
	 * 分包
	 */
	public static final short accessorial = 2;
	
}
