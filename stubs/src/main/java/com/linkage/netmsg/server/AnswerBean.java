/*
 * Stand-in for the Linkage NetMsg SDK of the QiXinTong SMS gateway (com.linkage.netmsg), which no
 * package registry serves: the gateway's answer to one submitted message (sequence id, status 0 = accepted, message id).
 */
package com.linkage.netmsg.server;

public class AnswerBean {

	private String seqId;
	private int status;
	private String msgId;

	public String getSeqId() {
		return seqId;
	}

	public void setSeqId(String seqId) {
		this.seqId = seqId;
	}	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}}
