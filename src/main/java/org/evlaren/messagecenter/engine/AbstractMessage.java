/*
 * Base for messages that carry a session ID, a text content and a persistence flag, held in plain
 * fields with getters and setters; clone returns a field-by-field copy.
 */
package org.evlaren.messagecenter.engine;

/**
 * 消息基类：实现消息接口的公共部分（消息唯一标识、消息内容、持久化标识、克隆）
 */
public abstract class AbstractMessage implements IMessage {

	private static final long serialVersionUID = 1L;

	/** 消息唯一标识ID */
	private String sessionID;

	/** 消息内容 */
	private String content;

	/** 消息持久化标识 */
	private boolean persistence;

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public String getSessionID() {
		return this.sessionID;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	public void setPersistence(boolean persistence) {
		this.persistence = persistence;
	}

	public boolean isPersistence() {
		return this.persistence;
	}

	/**
	 * Object.clone makes a shallow copy, so object fields added by subclasses are shared with the
	 * copy; it throws CloneNotSupportedException if the runtime class does not implement
	 * Cloneable.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
