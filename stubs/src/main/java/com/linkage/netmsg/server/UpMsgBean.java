/*
 * Stand-in for the Linkage NetMsg SDK of the QiXinTong SMS gateway (com.linkage.netmsg), which no
 * package registry serves: one message sent up by a mobile user (sending number, text).
 */
package com.linkage.netmsg.server;

public class UpMsgBean {

	private String sendNum;
	private String msgContent;

	public String getSendNum() {
		return sendNum;
	}

	public void setSendNum(String sendNum) {
		this.sendNum = sendNum;
	}	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}}
