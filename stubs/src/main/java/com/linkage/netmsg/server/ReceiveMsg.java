/*
 * Stand-in for the Linkage NetMsg SDK of the QiXinTong SMS gateway (com.linkage.netmsg), which no
 * package registry serves: the callback a NetMsgclient hands the gateway's answers, mobile-originated
 * messages and delivery reports to.
 */
package com.linkage.netmsg.server;

public class ReceiveMsg {

	/** 提交应答 */
	public void getAnswer(AnswerBean answerBean) {
	}

	/** 上行短信 */
	public void getUpMsg(UpMsgBean upMsgBean) {
	}

	/** 状态报告 */
	public void getReturnMsg(ReturnMsgBean returnMsgBean) {
	}
}
