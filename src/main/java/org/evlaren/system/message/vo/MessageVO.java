/*
 * Holds the header of an in-site message: subject, content, sender, send time, type, link and
 * alert settings. The recipient rows are not a field of their own; they live in the header's line
 * store under the key "messageParticipator" and are reached only through the inherited getLine and
 * setLine. The sender can be set either as a full UserVO or by key alone through setSenderOid.
 */
package org.evlaren.system.message.vo;

import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 消息 站内消息的表头，接收人行在 messageParticipator 中
 */
public class MessageVO extends GeneralHdVO {

	/**
	 * 主题
	 */
	public static final String SUBJECT = "subject";

	private String subject;

	/**
	 * 内容
	 */
	public static final String CONTENT = "content";

	private String content;

	/**
	 * 发送人
	 */
	public static final String SENDER = "sender";

	private UserVO sender;

	/**
	 * 发送时间
	 */
	public static final String SENDTIME = "sendTime";

	private Timestamp sendTime;

	/**
	 * 消息类型编码
	 */
	public static final String MESSAGETYPE = "messageType";

	private String messageType;

	/**
	 * 链接 格式: 业务工作编码,方法,主键
	 */
	public static final String URL = "url";

	private String url;

	/**
	 * 是否公开发布
	 */
	public static final String PUBLISH = "publish";

	private boolean publish;

	/**
	 * 提醒方式
	 */
	public static final String ALERTTYPE = "alertType";

	/**
	 * A short primitive, so it reads as 0 until an alert type is set.
	 */
	private short alertType;

	/**
	 * 来源单据主键
	 */
	public static final String SRCOID = "srcOid";

	private String srcOid;

	/**
	 * 接收人行
	 */
	public static final String MESSAGEPARTICIPATOR = "messageParticipator";

	/**
	 * Reads the recipient rows from the inherited line store under MESSAGEPARTICIPATOR, so the
	 * setter below must use that same key.
	 */
	public Collection getMessageParticipator() {
		return super.getLine(MESSAGEPARTICIPATOR);
	}

	public void setMessageParticipator(Collection messageParticipator) {
		super.setLine(MESSAGEPARTICIPATOR, messageParticipator);
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public UserVO getSender() {
		return sender;
	}

	public void setSender(UserVO sender) {
		this.sender = sender;
	}

	/**
	 * @return 发送人主键
	 */
	public String getSenderOid() {
		// Returns null when no sender is set, instead of throwing.
		return sender == null ? null : sender.getOid();
	}

	/**
	 * @param oid 发送人主键
	 */
	public void setSenderOid(String oid) {
		// With no sender yet, this creates an empty UserVO that carries only the key.
		if (sender == null)
			sender = new UserVO();
		// When a sender already exists, its key is changed in place, so any other holder of that
		// same UserVO object sees the new key too.
		sender.setOid(oid);
	}

	public Timestamp getSendTime() {
		return sendTime;
	}

	public void setSendTime(Timestamp sendTime) {
		this.sendTime = sendTime;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isPublish() {
		return publish;
	}

	public void setPublish(boolean publish) {
		this.publish = publish;
	}

	public short getAlertType() {
		return alertType;
	}

	public void setAlertType(short alertType) {
		this.alertType = alertType;
	}

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}
}
