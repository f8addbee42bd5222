/*
 * Short message contract that adds phone number, sender, send time, status text and code, and a
 * flag to the base message. DefaultSmsEngine reads the status code to decide whether to send or
 * drop a queued message.
 */
package org.evlaren.messagecenter.engine.sms;

import java.sql.Timestamp;

import org.evlaren.messagecenter.engine.IMessage;

/**
* Title: 短消息对象接口<br>
*/
public interface ISmsMessage extends IMessage{
	 
	/** 获得手机号码	 */
	public String getPhoneno() ;

	/** 设置手机号码	 */
	public void setPhoneno(String phoneno);	
	
	public String getSender();
	
	public void setSender(String sender) ;
	
	/** 消息发送时间 */
	public Timestamp getSendTime();

	/** 消息发送时间 */
	public void setSendTime(Timestamp sendTime);

	/** 发送结果描述 */
	public String getStatusInfo();

	/** 发送结果描述 */
	public void setStatusInfo(String statusInfo);
	
	/** 发送状态码 */
	public int getStatusNum();

	/** 发送状态码 */
	public void setStatusNum(int statusNum);

	/** 短信标记 */
	public String getFlag();

	/** 短信标记 */
	public void setFlag(String flag);

	
}
