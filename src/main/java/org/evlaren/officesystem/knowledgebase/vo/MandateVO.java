/*
 * Detail row of a voucher that ties a numeric type and an Authorizable message participator to a
 * parent DocumentManagerVO. The inherited getIndex and setIndex read and write the public id
 * field, so direct access to id and the index accessors always see the same value. The PARENT,
 * TYPE, ID and MESSAGEPARTICIPATOR strings match the names of the fields they stand beside.
 */
package org.evlaren.officesystem.knowledgebase.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.permission.vo.Authorizable;

/**
 * 委托VO
 */
public class MandateVO extends HdVoucherDetailVO {
	private static final String PARENT = "parent";
	private static final String TYPE = "type";
	private static final String ID = "id";

	public int id;
	public int type;
	private DocumentManagerVO parent;

	@Override
	public int getIndex() {
		return id;
	}

	@Override
	public void setIndex(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public DocumentManagerVO getParent() {
		return parent;
	}

	public void setParent(DocumentManagerVO parent) {
		this.parent = parent;
	}

	public static String MESSAGEPARTICIPATOR = "messageParticipator";
	private Authorizable messageParticipator;

	/**
	 * @return the messageParticipator
	 */
	public Authorizable getMessageParticipator() {
		return messageParticipator;
	}

	/**
	 * @param messageParticipator
	 *            the messageParticipator to set
	 */
	public void setMessageParticipator(Authorizable messageParticipator) {
		this.messageParticipator = messageParticipator;
	}

}
