package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：工作计划类型
 * 
 */
public class workPlanCatCon {

	/**
	 *  普通工作计划 1
	 */
	public static final short normal=1;
	
	/**
	 * 督察任务工作计划 2
	 */
	public static final short supervise=2;
}
