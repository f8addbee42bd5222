package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件  名称：是否置顶
 */
public class SetTopCon {

	/**
	 * 否
	 */
	public static final short no=0;
	
	/**
	 * 是
	 */
	public static final short yes=1;
}
