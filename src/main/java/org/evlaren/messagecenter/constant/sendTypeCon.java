/*
 * Short codes, numbered 1 to 5, for the channel a reminder is sent through, such as text, mail,
 * SMS or WeChat.
 */
package org.evlaren.messagecenter.constant;

public class sendTypeCon {
	
	/**
	 * 文本
	 */
	public static final short text = 1;
	
	/**
	 * 内部邮件
	 */
	public static final short innerMail = 2;
	
	/**
	 * 外部邮件
	 */
	public static final short outerMail = 3;
	
	/**
	 * 短信
	 */
	public static final short sms = 4;
	
	/**
	 * 微信
	 */
	public static final short weixin = 5;
	
}
