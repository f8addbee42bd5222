/*
 * String codes for workflow messages that create or delete to-do, to-read and attention items, and
 * that report voiding, un-voiding or a reopened process.
 */
package org.evlaren.messagecenter.constant;

/**
 * Interface fields are implicitly public, static and final, so these codes cannot be reassigned.
 */
public interface WfMsgType {
	public static String insertToDo = "insertToDo";// 新增待办
	public static String deleteToDo = "deleteToDo";// 删除待办
	public static String insertHaveToDo = "insertHaveToDo";// 新增已办

	public static String insertToRead = "insertToRead";// 新增待阅
	public static String deleteToRead = "deleteToRead";// 删除待阅
	public static String insertHaveRead = "insertHaveRead";// 新增已阅

	public static String insertAttention = "insertAttention";// 新增关注
	public static String deleteAttention = "deleteAttention";// 删除关注

	public static String deleteToDingTalk = "deleteToDingTalk";// 钉钉待办删除
	public static String workflowFinish = "workflowFinish";// 新增通知

	// 作废、取消作废、非正常结束时的消息类型
	public static String cancelSrcVoucher = "cancelSrcVoucher";// 作废
	public static String unCancelSrcVoucher = "unCancelSrcVoucher";// 取消作废
	public static String openUnHandleException = "openUnHandleException";// 非正常结束重新打开

}
