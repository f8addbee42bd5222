/*
 * Short codes, numbered 1 to 3, for the ways an alert is shown.
 */
package org.evlaren.messagecenter.constant;

public class alertTypeCon {
	/**
	 * 闪烁
	 */
	public static final short flash = 1;
	
	/**
	 * 弹出提示框
	 */
	public static final short prompt = 2;
	
	/**
	 * 屏幕锁定
	 */
	public static final short screenLock = 3;
}
