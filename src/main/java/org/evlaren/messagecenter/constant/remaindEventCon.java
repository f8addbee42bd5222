package org.evlaren.messagecenter.constant;

/**
 * 事件驱动：需要在表单中(即"保存"或者"重要操作"时)进行表达式的执行，并判断是否发送提醒信息及其提醒方式
 */
public class remaindEventCon {
	/**
	 * 数据有效性验证
	 */
	public static final short validate = 1;
	
	
}
