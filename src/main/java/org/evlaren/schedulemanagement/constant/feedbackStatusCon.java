/*
 * Feedback status codes 1 to 3, each paired with a label constant, and getName returns that
 * constant for the code.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 
 * 任务反馈状态选项类定义
 * 
 */
public class feedbackStatusCon {
	public static final short noFeedback = 1; //未反馈
	public static final String noFeedbackStr = "未反馈";

	public static final short inFeedback = 2; //在途反馈
	public static final String inFeedbackStr = "在途反馈";
	
	public static final short alreadyFeedback = 3; //已反馈
	public static final String alreadyFeedbackStr = "已反馈";
	
	/**
	 * 获取类型的名称
	 *
	 * @param type
	 * @return
	 */
	public static String getName(short type) {
		// Codes other than 1, 2 or 3 fall through every case and yield the empty string, never
		// null.
		String name = "";
		switch (type) {
		case noFeedback:
			name = noFeedbackStr;
			break;
		case inFeedback:
			name = inFeedbackStr;
			break;
		case alreadyFeedback:
			name = alreadyFeedbackStr;
			break;
		}
		return name;

	}
}
