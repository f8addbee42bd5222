/*
 * Carries one SMS for the qixintong engine: number and content from the base class, plus the
 * options that pick the send call in SmsEngine.sendMessage. It also holds the status number
 * SmsListener records from the platform's answer. Each constructor fills one set of options,
 * matching one createMessage overload.
 */
package org.evlaren.messagecenter.engine.sms.qixintong;

import org.evlaren.messagecenter.engine.sms.DefaultSmsMessage;

public class SmsMessage extends DefaultSmsMessage {

	private int sendType = 0;
	private int isNeedReport = 0;
	/**
	 * sendMessage checks these in the order srcNum, mobile, then sendNum together with connId; the
	 * first nonempty one decides which client send call is used.
	 */
	private String srcNum = null;
	private String mobile = null;
	private String sendNum = null;
	private String connId = null;
	/**
	 * Stays 0 unless set. receive accepts only 0, and getUpMsg never sets it.
	 */
	private int statusNum;
	
	public SmsMessage(String content,String recPhone,int sendType,int isNeedReport) {
		setPhoneno(recPhone);
		setContent(content);
		setSendType(sendType);
		setIsNeedReport(isNeedReport);
	}
	
	public SmsMessage(String content,String recPhone,String srcNum,int sendType,int isNeedReport) {
		this.srcNum = srcNum;
		setPhoneno(recPhone);
		setContent(content);
		this.sendType = sendType;
		this.isNeedReport = isNeedReport;
	}
	
	public SmsMessage(String content,String recPhone,int sendType,int isNeedReport,String mobile) {
		setPhoneno(recPhone);
		setContent(content);
		this.sendType = sendType;
		this.isNeedReport = isNeedReport;
		this.mobile = mobile;
	}
	
	public SmsMessage(String content,String recPhone,int sendType,int isNeedReport,String sendNum,String connId) {
		setPhoneno(recPhone);
		setContent(content);
		this.sendType = sendType;
		this.isNeedReport = isNeedReport;
		this.sendNum = sendNum;
		this.connId = connId;
	}
	
	/**
	 * Defaults to sendType 0 and isNeedReport 1 with no routing fields, so sendMessage uses the
	 * plain sendMsg.
	 */
	public SmsMessage(String content,String recPhone) {
		this(content,recPhone,0,1);
	}

	/** For copies (clone: the parts of a split message). */
	public SmsMessage() {
	}

	public int getSendType() {
		return sendType;
	}

	public void setSendType(int sendType) {
		this.sendType = sendType;
	}

	public int getIsNeedReport() {
		return isNeedReport;
	}

	public void setIsNeedReport(int isNeedReport) {
		this.isNeedReport = isNeedReport;
	}

	public String getSrcNum() {
		return srcNum;
	}

	public void setSrcNum(String srcNum) {
		this.srcNum = srcNum;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSendNum() {
		return sendNum;
	}

	public void setSendNum(String sendNum) {
		this.sendNum = sendNum;
	}

	public String getConnId() {
		return connId;
	}

	public void setConnId(String connId) {
		this.connId = connId;
	}

	public int getStatusNum() {
		return statusNum;
	}

	public void setStatusNum(int statusNum) {
		this.statusNum = statusNum;
	}
}
