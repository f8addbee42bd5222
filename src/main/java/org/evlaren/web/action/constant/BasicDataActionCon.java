/*
 * Holds the short action codes for cancelling and uncancelling master-detail basic data.
 */
package org.evlaren.web.action.constant;

public class BasicDataActionCon {

	/**
	 * 注销主子数据
	 */
	public static final short CANCEL = 1;

	/**
	 * 反注销主子数据
	 */
	public static final short UNCANCEL = 2;

}
