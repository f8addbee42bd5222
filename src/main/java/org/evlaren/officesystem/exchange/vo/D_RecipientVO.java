/*
 * Describes one recipient row of an internal mail. It holds a link back to the owning mail, the
 * recipient as an Authorizable plus an entity meta value and oid, a read flag and two short status
 * codes. Every member is a plain getter or setter with no logic, and the string constants repeat
 * the property names of the flag, status and participator fields.
 */
package org.evlaren.officesystem.exchange.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.permission.vo.Authorizable;

public class D_RecipientVO extends HdVoucherDetailVO {

	private InsideMailVO parent;

	private String entityMetaValue;

	private String entityOid;
	
	public static final  String READED="readed";

	private boolean readed;

	public static final  String MAILSTATUS="mailStatus";

	/**
	 * Both status codes start at 1 rather than the short default 0, so a row saved without setting
	 * them stores 1.
	 */
	private short mailStatus=1;

	public static final  String RECIPOENTSTATUS="recipoentStatus";

	private short recipoentStatus=1;

	public String getEntityMetaValue() {
		return entityMetaValue;
	}

	public void setEntityMetaValue(String entityMetaValue) {
		this.entityMetaValue = entityMetaValue;
	}

	public String getEntityOid() {
		return entityOid;
	}

	public void setEntityOid(String entityOid) {
		this.entityOid = entityOid;
	}

	public static String MESSAGEPARTICIPATOR="messageParticipator";

	private Authorizable messageParticipator;

	public Authorizable getMessageParticipator() {
		return messageParticipator;
	}

	public void setMessageParticipator(Authorizable messageParticipator) {
		this.messageParticipator = messageParticipator;
	}

	public InsideMailVO getParent() {
		return parent;
	}

	public void setParent(InsideMailVO parent) {
		this.parent = parent;
	}

	public boolean isReaded() {
		return readed;
	}

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	public short getMailStatus() {
		return mailStatus;
	}

	public void setMailStatus(short mailStatus) {
		this.mailStatus = mailStatus;
	}

	public short getRecipoentStatus() {
		return recipoentStatus;
	}

	public void setRecipoentStatus(short recipoentStatus) {
		this.recipoentStatus = recipoentStatus;
	}
}
