/*
 * Value object for one work-log entry: creation date, title, coded log type, content, attachment
 * and picture text, the recording staff and department, sets of cc and thumbs staff, and a group
 * text with a share flag. Comments are not held in a field. getWorkLogComment and
 * setWorkLogComment read and write the inherited line store under the key workLogComment, and each
 * WorkLogCommentVO points back here through its parent.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class WorkLogVO extends HdBasicDataVO {

	/**
	 * The constant's text is createdate in lower case, matching the field and its accessors, not
	 * createDate.
	 */
	public static final String CREATEDATE = "createdate";

	/** 字段说明：createdate */
	private java.sql.Date createdate;

	public static final String ATTACH = "attach";

	/** 字段说明：attach */
	private String attach;

	public static final String DIARYTITLE = "diaryTitle";

	/** 字段说明：diaryTitle */
	private String diaryTitle;

	public static final String LOGTYPE = "logType";

	/** 字段说明：logType */
	private short logType = -1;

	public static final String CONTENT = "content";

	/** 字段说明：content */
	private String content;

	public static final String RECORDER = "recorder";

	/** 字段说明：recorder */
	private StaffVO recorder;

	public static final String DEPARTMENT = "department";

	/** 字段说明：department */
	private DepartmentVO department;

	public static final String CCPERSON = "ccPerson";

	/** 字段说明：ccPerson */
	private java.util.Set ccPerson;

	public static final String PICTURES = "pictures";

	/** 字段说明：pictures */
	private String pictures;

	public static final String THUMBSPERSON = "thumbsPerson";

	/** 字段说明：thumbsPerson */
	private java.util.Set thumbsPerson;

	public static final String WECHATGROUP = "weChatGroup";

	/** 字段说明：weChatGroup */
	private String weChatGroup;
	
	public static final String SHAREWECHATGROUP = "shareWeChatGroup";

	/** 字段说明：shareWeChatGroup */
	private boolean shareWeChatGroup;

	public java.sql.Date getCreatedate() {
		return createdate;
	}

	public void setCreatedate(java.sql.Date createdate) {
		this.createdate = createdate;
	}

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public String getDiaryTitle() {
		return diaryTitle;
	}

	public void setDiaryTitle(String diaryTitle) {
		this.diaryTitle = diaryTitle;
	}

	public short getLogType() {
		return logType;
	}

	public void setLogType(short logType) {
		this.logType = logType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public StaffVO getRecorder() {
		return recorder;
	}

	public void setRecorder(StaffVO recorder) {
		this.recorder = recorder;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public java.util.Set getCcPerson() {
		return ccPerson;
	}

	public void setCcPerson(java.util.Set ccPerson) {
		this.ccPerson = ccPerson;
	}

	public String getPictures() {
		return pictures;
	}

	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public java.util.Set getThumbsPerson() {
		return thumbsPerson;
	}

	public void setThumbsPerson(java.util.Set thumbsPerson) {
		this.thumbsPerson = thumbsPerson;
	}

	public String getWeChatGroup() {
		return weChatGroup;
	}

	public void setWeChatGroup(String weChatGroup) {
		this.weChatGroup = weChatGroup;
	}

	/**
	 * Reads comments from the inherited line storage. The key workLogComment has to stay the same
	 * in the getter and the setter, or writes would not be seen by reads.
	 */
	public java.util.Collection getWorkLogComment() {
		return super.getLine("workLogComment");
	}

	public void setWorkLogComment(java.util.Collection workLogComment) {
		this.setLine("workLogComment", workLogComment);
	}

	public boolean isShareWeChatGroup() {
		return shareWeChatGroup;
	}

	public void setShareWeChatGroup(boolean shareWeChatGroup) {
		this.shareWeChatGroup = shareWeChatGroup;
	}
}
