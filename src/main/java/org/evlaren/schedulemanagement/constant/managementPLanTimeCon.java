/*
 * Two short codes that set whether plan times are shown by year or by month.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 
 * 管理计划时间展示类型定义
 * 
 */
public class managementPLanTimeCon {
	public static final short year = 1; //年
	public static final short month = 2; //月
}
