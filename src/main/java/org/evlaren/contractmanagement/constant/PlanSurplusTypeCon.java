package org.evlaren.contractmanagement.constant;

/**
 * 常量
 * 计划盈余类型
 * 
 */

public class PlanSurplusTypeCon {
	/**
	 * 含税
	 */
	public static final short tax = 1;

	/**
	 * 不含税
	 */
	public static final short notax = 2;
	
}
