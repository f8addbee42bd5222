package org.evlaren.system.constant;

/**
 * 用户类型常量类
 *
 */
public class UserTypeCon {
	/**
	 * erp用户
	 */
	public static final short erp=1;
	/**
	 * 供应商
	 */
	public static final short provider=2;
}
