/*
 * Stand-in for the Linkage NetMsg SDK of the QiXinTong SMS gateway (com.linkage.netmsg), which no
 * package registry serves: a delivery report for one message.
 */
package com.linkage.netmsg.server;

public class ReturnMsgBean {

	private String sequenceId;
	private String msgId;
	private String sendNum;
	private String receiveNum;
	private String submitTime;
	private String sendTime;
	private String msgStatus;
	private int msgErrStatus;

	public String getSequenceId() {
		return sequenceId;
	}

	public void setSequenceId(String sequenceId) {
		this.sequenceId = sequenceId;
	}	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}	public String getSendNum() {
		return sendNum;
	}

	public void setSendNum(String sendNum) {
		this.sendNum = sendNum;
	}	public String getReceiveNum() {
		return receiveNum;
	}

	public void setReceiveNum(String receiveNum) {
		this.receiveNum = receiveNum;
	}	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}	public String getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(String msgStatus) {
		this.msgStatus = msgStatus;
	}	public int getMsgErrStatus() {
		return msgErrStatus;
	}

	public void setMsgErrStatus(int msgErrStatus) {
		this.msgErrStatus = msgErrStatus;
	}}
