package org.evlaren.salemangement.constant.financeinterface;

/**
 * 集成财务系统类型
 * 
 *
 */
public class SoftwareTypeCon {
	
	/**
	 * EAS
	 */
	public static final short eas = 1;
	
	/**
	 * k3
	 */
	public static final short k3 = 2;
	
	/**
	 * NC
	 */
	public static final short nc = 3;
	
	/**
	 * U8
	 */
	public static final short u8 = 4;
	
}
