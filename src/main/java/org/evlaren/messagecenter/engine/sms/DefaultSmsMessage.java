/*
 * Plain short-message bean holding content, phone number, sender, send time and send status. A new
 * message starts with status code 0 and the success text, which DefaultSmsEngine's queue treats as
 * ready to send. Cloning copies the bean through HwtBeanCopier, and the engine uses the copies for
 * split pieces.
 */
package org.evlaren.messagecenter.engine.sms;

import java.sql.Timestamp;

import org.evlaren.common.util.copier.HwtBeanCopier;

/**
* Title: 短消息<br>
*/
public class DefaultSmsMessage implements ISmsMessage{

	/** 消息唯一标识 */
	private String oid = null;	
	/** 消息内容 */
	private String content = null;
    /** 收信人	 */
	private String phoneno = null;
	/** 发送时间 */
	private Timestamp sendTime = null;
	/** 发送结果描述 */
	private String statusInfo = "成功";
	/** 状态信息, 0-成功, 1-失败 */
	private int statusNum = 0;
	/** 短信标记 */
	private String flag = "发送";
	/** 短消息发送者 */
	private String sender = null;
	/**是否持久化*/
	private boolean persistence = false;

	public DefaultSmsMessage() {
		super();
	}
	
	/**
	 * Only content and phone are set; session ID, sender and send time stay null.
	 */
	public DefaultSmsMessage(String content, String phoneno) {
		super();
		this.content = content;
		this.phoneno = phoneno;
	}	

// ====Message接口定义的方法 start ==== //	
	
	/**
	 * 设置消息唯一标识ID
	 */
	public void setSessionID(String oid) {
		// The session ID is kept in the oid field.
		this.oid = oid;
	}

	/**
	 * 获得消息唯一标识ID
	 */
	public String getSessionID() {
		return this.oid;
	}

	/**
	 * 设置消息内容
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/** 获得消息内容 */
	public String getContent() {
		return this.content;
	}	
	
	//默认为非持久化
	public void setPersistence(boolean persistence){
		this.persistence = persistence;
	}
	//默认为非持久化
	public boolean isPersistence(){
		return this.persistence;
	}
	
// ---- ISmsMessage 定义的方法 start ---- //	

	public String getPhoneno() {
		return this.phoneno;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	public Timestamp getSendTime() {
		return this.sendTime;
	}

	public void setSendTime(Timestamp sendTime) {
		this.sendTime = sendTime;
	}

	public String getStatusInfo() {
		return this.statusInfo;
	}

	public void setStatusInfo(String statusInfo) {
		this.statusInfo = statusInfo;
	}

	public String getFlag() {
		return this.flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
	
	public int getStatusNum() {
		return this.statusNum;
	}

	/**
	 * DefaultSmsEngine sets 1 when saving or sending fails, and then drops the message from its
	 * queue.
	 */
	public void setStatusNum(int statusNum) {
		this.statusNum = statusNum;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public Object clone() throws CloneNotSupportedException {
		return HwtBeanCopier.clone(this);
	}




}
