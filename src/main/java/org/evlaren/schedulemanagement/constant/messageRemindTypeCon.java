package org.evlaren.schedulemanagement.constant;

/**
 * 
 *  定义 消息提醒方式类型
 * 
 */
public class messageRemindTypeCon {
	/**
	 * Plain codes with no name lookup; callers compare the short values directly.
	 */
	public static final short advanceDay = 1; //提前天数
	public static final short timing = 2; //工作日定时
	public static final short meanwhile = 3; //任务状态变更立即推送
}
