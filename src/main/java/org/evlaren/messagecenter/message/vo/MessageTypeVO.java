/*
 * Message category record: tree-structured basic data with an integer order, starting at 0, and a
 * push string, starting as null.
 */
package org.evlaren.messagecenter.message.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * 消息类别
 * 
 */
public class MessageTypeVO extends TreeBasicDataVO {
	
	public static final String ORDER = "order";
	private int order = 0;
	private String push = null;
	public static final String PUSH = "push";
	
	
	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getPush() {
		return push;
	}

	public void setPush(String push) {
		this.push = push;
	}
	
}
