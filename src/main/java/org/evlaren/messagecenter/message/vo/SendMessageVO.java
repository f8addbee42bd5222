/*
 * Value object for one system message to send, built on a voucher record. It holds the message's
 * category, timing, delivery methods, alert style, content and receivers as plain properties. Each
 * public constant holds the name of the field below it.
 */
package org.evlaren.messagecenter.message.vo;

import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * 系统消息发送
 *
 */
public class SendMessageVO extends HdVoucherVO {
	
	public static final String MESSAGETYPE = "messageType";
	private MessageTypeVO messageType;	//消息类别
	
	public static final String REMAINDTYPE = "remaindType";
	private short remaindType = 2;		//发送类型
	
	public static final String EXECUTETIME = "executeTime";
	private Timestamp executeTime;		//执行时间
	
	public static final String SENDTYPE = "sendType";
	/**
	 * Starts as a one-element list holding 1, so a new message has one delivery method selected;
	 * setSendType stores the given list object in its place.
	 */
	private List<Short> sendType = CollectionUtils.list((short)1);	//发送方式
	
	public static final String ALERTTYPE = "alertType";
	private short alertType = 1;		//提示类型
	
	public static final String CONTENT = "content";
	private String content;		//消息内容
	
	public static final String RECEIVER = "receiver";
	/**
	 * Raw Set with no element type, so callers must know what the receivers are; the getter and
	 * setter pass the same reference in and out.
	 */
	private Set receiver;		//接收者
	
	/**
	 * Unlike the other fields it has no name constant and no default, so it stays null until set.
	 */
	private Timestamp sendTime;
	
	public MessageTypeVO getMessageType() {
		return messageType;
	}
	public void setMessageType(MessageTypeVO messageType) {
		this.messageType = messageType;
	}
	public short getRemaindType() {
		return remaindType;
	}
	public void setRemaindType(short remaindType) {
		this.remaindType = remaindType;
	}
	public Timestamp getExecuteTime() {
		return executeTime;
	}
	public void setExecuteTime(Timestamp executeTime) {
		this.executeTime = executeTime;
	}
	public List<Short> getSendType() {
		return sendType;
	}
	public void setSendType(List<Short> sendType) {
		this.sendType = sendType;
	}
	public short getAlertType() {
		return alertType;
	}
	public void setAlertType(short alertType) {
		this.alertType = alertType;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Set getReceiver() {
		return receiver;
	}
	public void setReceiver(Set receiver) {
		this.receiver = receiver;
	}
	public Timestamp getSendTime() {
		return sendTime;
	}
	public void setSendTime(Timestamp sendTime) {
		this.sendTime = sendTime;
	}	
}
