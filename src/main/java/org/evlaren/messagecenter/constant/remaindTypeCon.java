/*
 * Short codes for what triggers a reminder; value 3 makes RemaindProxyBase also compute a page
 * colour.
 */
package org.evlaren.messagecenter.constant;

public class remaindTypeCon {
	/**
	 * 定时任务
	 */
	public static final short scheduleTask = 1;
	
	/**
	 * 事件驱动
	 */
	public static final short eventDriven = 2;

	/**
	 * 页面改变
	 */
	public static final short pageAlter = 3;
	
}
