/*
 * Holds one delivery entry of a DraftDocumentVO: the owning draft, an int type, the string pair
 * entitymetavalue and entityoid, an int fid, a participator typed as Authorizable and a
 * DepartmentVO. It adds nothing to HdVoucherDetailVO but field access. Every setter stores its
 * argument as given, with no null or range check, and every getter returns it unchanged.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.permission.vo.Authorizable;

public class DeliveryVO extends HdVoucherDetailVO {

	/**
	 * TYPE, PARENT, MESSAGEPARTICIPATOR and DEPTENTID each hold the name of the field declared
	 * after them; getTYPE at the end returns this constant, not the type value.
	 */
	public static final String TYPE = "type";
	private int type;
	private static final String PARENT = "parent";
	private DraftDocumentVO parent;

	private final String ENTITYMETAVALVE = "entitymetavalue";
	//投递/被投递 VO
	private String entitymetavalue;
	private final String ENTITYOID = "entityoid";
	private String  entityoid;
	/**
	 * fid has no name constant, and like type it reads 0 until its setter is called.
	 */
	private int fid;
	
	public static String MESSAGEPARTICIPATOR="messageParticipator";
	private Authorizable messageParticipator;

	public static String DEPTENTID="deptentid";
	private DepartmentVO deptentid;

	public DepartmentVO getDeptentid() {
		return deptentid;
	}

	public void setDeptentid(DepartmentVO deptentid) {
		this.deptentid = deptentid;
	}

	public int getType() {
		return type;
	}

	public Authorizable getMessageParticipator() {
		return messageParticipator;
	}

	public void setMessageParticipator(Authorizable messageParticipator) {
		this.messageParticipator = messageParticipator;
	}


	public DraftDocumentVO getParent() {
		return parent;
	}

	public void setParent(DraftDocumentVO parent) {
		this.parent = parent;
	}


	public void setType(int type) {
		this.type = type;
	}

	public String getEntitymetavalue() {
		return entitymetavalue;
	}

	public void setEntitymetavalue(String entitymetavalue) {
		this.entitymetavalue = entitymetavalue;
	}

	public String getEntityoid() {
		return entityoid;
	}

	public void setEntityoid(String entityoid) {
		this.entityoid = entityoid;
	}

	public int getFid() {
		return fid;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public static String getTYPE() {
		return TYPE;
	}

}
