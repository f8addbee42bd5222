/*
 * One queued short message: the target phone number, the text and the send time, each kept in a
 * plain field and named as a property by a string constant.
 */
package com.fennorex.sms.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.GeneralDataVO;

/**
 * 短信发送队列 一条待发短信(超过70字的短信已拆成多条)
 */
public class SmsSendQueueVO extends GeneralDataVO {

	/**
	 * 手机号
	 */
	public static final String PHONENO = "phoneno";

	private String phoneno;

	/**
	 * 短信内容
	 */
	public static final String MSG = "msg";

	private String msg;

	/**
	 * 发送时间
	 */
	public static final String SENDTIME = "sendTime";

	/**
	 * The SENDTIME constant is camel case, unlike PHONENO and MSG, so any rename of this field
	 * must keep it equal to "sendTime".
	 */
	private Timestamp sendTime;

	public String getPhoneno() {
		return phoneno;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Timestamp getSendTime() {
		return sendTime;
	}

	public void setSendTime(Timestamp sendTime) {
		this.sendTime = sendTime;
	}
}
