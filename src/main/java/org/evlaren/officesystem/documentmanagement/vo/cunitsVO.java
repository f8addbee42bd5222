package org.evlaren.officesystem.documentmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.permission.vo.Authorizable;

/**
 * Detail row of a DraftDocumentVO voucher. The string constants hold the property names used to
 * refer to the matching fields by name.
 */
public class cunitsVO extends HdVoucherDetailVO {
	/**
	 * Property-name key for the type field. It is also returned by getTYPE().
	 */
	public static final String TYPE = "type";
	private int type;

	
	private static final String PARENT = "parent";

	private DraftDocumentVO parent;

	private final String ENTITYMETAVALVE = "entitymetavalue";
	private String entitymetavalue;

	private final String ENTITYOID = "entityoid";
	private String entityoid;
	private int fid;
	/**
	 * Property-name key for messageParticipator. Unlike TYPE it is not final, so it can be
	 * reassigned at runtime.
	 */
	public static String MESSAGEPARTICIPATOR = "messageParticipator";

	private Authorizable messageParticipator;
	
	
	public DepartmentVO getDeptentid() {
		return deptentid;
	}

	public void setDeptentid(DepartmentVO deptentid) {
		this.deptentid = deptentid;
	}

	/**
	 * Property-name key for the deptentid department field.
	 */
	public static String DEPTENTID = "deptentid";

	private DepartmentVO deptentid;
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	public Authorizable getMessageParticipator() {
		return messageParticipator;
	}

	public void setMessageParticipator(Authorizable messageParticipator) {
		this.messageParticipator = messageParticipator;
	}

	/**
	 * @return the parent
	 */
	public DraftDocumentVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(DraftDocumentVO parent) {
		this.parent = parent;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the entitymetavalue
	 */
	public String getEntitymetavalue() {
		return entitymetavalue;
	}

	/**
	 * @param entitymetavalue
	 *            the entitymetavalue to set
	 */
	public void setEntitymetavalue(String entitymetavalue) {
		this.entitymetavalue = entitymetavalue;
	}

	/**
	 * @return the entityoid
	 */
	public String getEntityoid() {
		return entityoid;
	}

	/**
	 * @param entityoid
	 *            the entityoid to set
	 */
	public void setEntityoid(String entityoid) {
		this.entityoid = entityoid;
	}

	/**
	 * @return the fid
	 */
	public int getFid() {
		return fid;
	}

	/**
	 * @param fid
	 *            the fid to set
	 */
	public void setFid(int fid) {
		this.fid = fid;
	}

	/**
	 * Static accessor for the TYPE key. It returns the constant "type", not this row's type value.
	 */
	public static String getTYPE() {
		return TYPE;
	}

}
