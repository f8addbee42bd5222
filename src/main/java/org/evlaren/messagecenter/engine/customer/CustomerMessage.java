/*
 * A message that pairs an arbitrary business object with a type label, on top of the inherited
 * session, content and persistence fields.
 */
package org.evlaren.messagecenter.engine.customer;

import org.evlaren.messagecenter.engine.AbstractMessage;

/**
 * 客户消息：由客户服务通道（CustomerEngine）抛转到外部系统的客户业务数据
 */
public class CustomerMessage extends AbstractMessage {

	private static final long serialVersionUID = 1L;

	/** 业务数据（销售机会等VO） */
	private Object info;

	/** 业务类型，如 customer */
	private String type;

	/**
	 * Session ID and content start as null and persistence as false until their setters run; info
	 * is kept by reference, so an inherited clone shares the same object.
	 */
	public CustomerMessage(Object info, String type) {
		this.info = info;
		this.type = type;
	}

	public Object getInfo() {
		return info;
	}

	public void setInfo(Object info) {
		this.info = info;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
