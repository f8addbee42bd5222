package org.evlaren.officesystem.constant;

/**
 * Title:  整改议题类
 */
public class rectificationTypeCon {

	/**
	 * 整改议题
	 */
	public static final short rectification=1;
	
	/**
	 * 会议计划
	 */
	public static final short meetingPlan=2;
	
	/**
	 * 问题反馈
	 */
	public static final short problemFeedback=3;
}
