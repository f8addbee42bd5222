package org.evlaren.schedulemanagement.constant;

/**
 * 
 * 部门总结项的类型类型定义
 * 
 */
public class summaryTypeCon {
	// 单位类型
	public static final short com = 1;
	// 项目类型
	public static final short project = 2;
}
