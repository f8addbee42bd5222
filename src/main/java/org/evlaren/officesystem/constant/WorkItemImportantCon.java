package org.evlaren.officesystem.constant;

/**
 * 系统控件 名称：待办事项重要性
 */
public class WorkItemImportantCon {

	/**
	 * 一般 1
	 */
	public static final short normal=1;
	
	/**
	 * 重要 2
	 */
	public static final short important=2;
	
	/**
	 * 非常重要 3
	 */
	public static final short veryImportant=3;
}
