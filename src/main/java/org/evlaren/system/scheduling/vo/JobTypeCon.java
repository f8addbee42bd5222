package org.evlaren.system.scheduling.vo;

import java.io.Serializable;

/**
 * 任务执行类型常量
 */
public class JobTypeCon implements Serializable {

	/**
	 * 执行一次
	 */
	public static final short ONCE = 1;
	/**
	 * 系统启动时
	 */
	public static final short SYSTEMSTART = 2;
	/**
	 * 每天
	 */
	public static final short EVERYDAY = 3;
	/**
	 * 每周
	 */
	public static final short EVERYWEEK = 4;
	/**
	 * 每月
	 */
	public static final short EVERYMONTH = 5;
}
