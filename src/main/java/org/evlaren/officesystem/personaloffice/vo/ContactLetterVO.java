/*
 * Value object for a contact letter, an OAVoucherVO carrying lord-send, copy, subject and content
 * text, three staff roles, signing date, tracking, department and signMans text. Attachments are
 * not a field here. They live in the inherited line store under the key d_attchment, which
 * getAttachmentProperty reports and the D_attchment accessors read and write. Main recipients are
 * kept separately in sendTo and can be added one at a time through addSendTo.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.officesystem.utils.OAVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ContactLetterVO extends OAVoucherVO {
	
	public static final String LORDSEND = "lordSend";

	/** 字段说明：lordSend */
	private String lordSend;

	public static final String COPYTO = "copyTo";

	/** 字段说明：copyTo */
	private String copyTo;

	public static final String SUBJECT = "subject";
	
	/** 字段说明：subject */
	private String subject;

	public static final String CONTENT = "content";
	
	/** 字段说明：content */
	private String content;

	public static final String DEPTDIRECTOR = "deptDirector";
	
	/** 字段说明：deptDirector */
	private StaffVO deptDirector;

	public static final String AGENT = "agent";

	/** 字段说明：agent */
	private StaffVO agent;

	public static final String SIGN = "sign";

	/** 字段说明：sign */
	private StaffVO sign;

	public static final String SIGNDATE = "signDate";
	
	/** 字段说明：signDate */
	private java.sql.Date signDate;

	public static final String TRACKING = "tracking";
	
	/** 字段说明：tracking */
	private String tracking;

	public static final String DEPARTMENT = "department";
	
	/** 字段说明：department */
	private DepartmentVO department;
	
	public static final String SIGNMANS = "signMans";

	/** 字段说明：signMans */
	private String signMans;//拟稿人
	
	public String getLordSend() {
		return lordSend;
	}

	public void setLordSend(String lordSend) {
		this.lordSend = lordSend;
	}

	public String getCopyTo() {
		return copyTo;
	}

	public void setCopyTo(String copyTo) {
		this.copyTo = copyTo;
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

	public StaffVO getDeptDirector() {
		return deptDirector;
	}

	public void setDeptDirector(StaffVO deptDirector) {
		this.deptDirector = deptDirector;
	}

	public StaffVO getAgent() {
		return agent;
	}

	public void setAgent(StaffVO agent) {
		this.agent = agent;
	}

	public StaffVO getSign() {
		return sign;
	}

	public void setSign(StaffVO sign) {
		this.sign = sign;
	}

	public java.sql.Date getSignDate() {
		return signDate;
	}

	public void setSignDate(java.sql.Date signDate) {
		this.signDate = signDate;
	}

	public String getTracking() {
		return tracking;
	}

	public void setTracking(String tracking) {
		this.tracking = tracking;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	public String getSignMans() {
		return signMans;
	}

	public void setSignMans(String signMans) {
		this.signMans = signMans;
	}

	/**
	 * Reads the attachment collection from the inherited line storage rather than from a field.
	 * The key has to match the one in setD_attchment and getAttachmentProperty, or reads and
	 * writes would miss each other.
	 */
	public java.util.Collection getD_attchment() {
		return super.getLine("d_attchment");
	}

	public void setD_attchment(java.util.Collection d_attchment) {
		this.setLine("d_attchment", d_attchment);
	}

	/**
	 * Reports d_attchment as this voucher's attachment property, the same key the accessors above
	 * use with the line store.
	 */
	@Override
	public String getAttachmentProperty() {
		return "d_attchment";
	}

	/**
	 * Starts null, so callers of getSendTo have to handle null until setSendTo or addSendTo has
	 * run.
	 */
	private java.util.Collection sendTo = null;//主送

	public java.util.Collection getSendTo() {
		return sendTo;
	}

	public void setSendTo(java.util.Collection sendTo) {
		this.sendTo = sendTo;
	}
	/**
	 * Creates a HashSet on first use, so adding an equal object twice keeps one copy and entries
	 * have no order. If setSendTo installed another collection type, later adds follow that
	 * collection's rules instead.
	 */
	public void addSendTo(Object obj) {
		if(sendTo==null) sendTo = new java.util.HashSet();
		sendTo.add(obj);
	}
}
