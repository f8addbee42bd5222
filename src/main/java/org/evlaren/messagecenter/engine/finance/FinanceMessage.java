/*
 * Carries one business payload for the finance channel: an untyped data object plus a type string
 * chosen by the sender, with the remaining message fields supplied by the message-center base
 * class.
 */
package org.evlaren.messagecenter.engine.finance;

import org.evlaren.messagecenter.engine.AbstractMessage;

/**
 * 财务消息：由财务通道（FinanceEngine）抛转到外部财务系统的业务数据
 */
public class FinanceMessage extends AbstractMessage {

	private static final long serialVersionUID = 1L;

	/** 业务数据（凭证、付款单等VO） */
	private Object info;

	/** 业务类型，如 insertAp、backFrmAp、remove、syncOrg */
	private String type;

	public FinanceMessage(Object info, String type) {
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
