package org.evlaren.officesystem.constant;

/**
 * 系统控件 名称：婚姻状态
 */
public class MaryStateCon {

	/**
	 * 未婚
	 */
	public static final short notMary=1;
	
	/**
	 * 已婚
	 */
	public static final short mary=2;
}
