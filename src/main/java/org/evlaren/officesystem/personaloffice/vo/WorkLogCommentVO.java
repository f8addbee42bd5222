/*
 * Detail line holding one comment on a work log: who commented, when, and the text. It keeps a
 * back-reference to the WorkLogVO that owns it.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class WorkLogCommentVO extends HdBasicDataDetailVO {

	public static final String COMMENTPERSON = "commentPerson";

	/** 字段说明：commentPerson */
	private StaffVO commentPerson;

	public static final String COMMENTDATE = "commentDate";

	/** 字段说明：commentDate */
	private java.sql.Timestamp commentDate;

	public static final String CONTENT = "content";

	/** 字段说明：content */
	private String content;

	public StaffVO getCommentPerson() {
		return commentPerson;
	}

	public void setCommentPerson(StaffVO commentPerson) {
		this.commentPerson = commentPerson;
	}

	public java.sql.Timestamp getCommentDate() {
		return commentDate;
	}

	public void setCommentDate(java.sql.Timestamp commentDate) {
		this.commentDate = commentDate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Stays null until setParent runs; link it to the owning log when adding the comment.
	 */
	private WorkLogVO parent;

	public WorkLogVO getParent() {
		return parent;
	}

	public void setParent(WorkLogVO parent) {
		this.parent = parent;
	}
}
