package org.evlaren.messagecenter.constant;

/**
 * 定时任务种类
 */
public class taskTypeCon {
	/**
	 * 间隔制
	 */
	public static final short interval = 1;
	
	/**
	 * 准点制
	 */
	public static final short start = 2;
	
	/**
	 * 每日
	 */
	public static final short day = 3;

	/**
	 * 每周
	 */
	public static final short week = 4;
	
	/**
	 * 每月
	 */
	public static final short mouth = 5;
}
