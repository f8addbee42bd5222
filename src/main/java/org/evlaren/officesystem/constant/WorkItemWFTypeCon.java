package org.evlaren.officesystem.constant;

/**
 * 系统控件 名称：待办事项流程类型
 */
public class WorkItemWFTypeCon {

	/**
	 * 确认流程 1
	 */
	public static final short comfirmed=1;
	
	/**
	 * 自定义流程 2
	 */
	public static final short custom=2;
}
