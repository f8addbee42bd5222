package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：性别
 * 
 */
public class AbpSexCon {

	/**
	 * 男 1
	 */
	public static final short man=1;
	/**
	 * 女 2
	 */
	public static final short women=2;
}
