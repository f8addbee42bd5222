/*
 * Holds one comment on a special plan progress feedback: who made it, when, the comment text, and
 * which feedback it belongs to. The feedback is linked by an identifier string, while the
 * commenter is held as a full StaffVO. Each field has a String constant equal to its name for
 * name-based property access.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 点评VO
 */
public class ReviewVO extends GeneralBasicDataVO{

	/**
	 * 点评人
	 */
	public static final String COMMENTPEOPLE = "commentPeople";
	private StaffVO commentPeople;
	
	/**
	 * 点评时间
	 */
	public static final String COMMENTDATE = "commentDate";
	/**
	 * Timestamp rather than a date type, so the time of day of the comment is kept as well as the
	 * day.
	 */
	private Timestamp commentDate;
	
	/**
	 * 专项计划进度反馈
	 */
	public static final String PROJECTFEEDBACKOID = "projectFeedBackOid";
	/**
	 * Holds only the feedback's identifier as a String, so reading it yields no feedback object;
	 * the feedback must be looked up separately by this value.
	 */
	private String projectFeedBackOid;
	
	/**
	 * 点评信息
	 */
	public static final String COMMENTREMARK = "commentRemark";
	private String commentRemark;

	/**
	 * 专项计划进度反馈单
	 * @return
	 */
	public String getProjectFeedBackOid() {
		return projectFeedBackOid;
	}

	/**
	 * 专项计划进度反馈单
	 * @param projectFeedBackOid
	 */
	public void setProjectFeedBackOid(String projectFeedBackOid) {
		this.projectFeedBackOid = projectFeedBackOid;
	}

	/**
	 * 点评人
	 * @return
	 */
	public StaffVO getCommentPeople() {
		return commentPeople;
	}

	public void setCommentPeople(StaffVO commentPeople) {
		this.commentPeople = commentPeople;
	}
	
	/**
	 * 点评时间
	 * @return
	 */
	public Timestamp getCommentDate() {
		return commentDate;
	}

	public void setCommentDate(Timestamp commentDate) {
		this.commentDate = commentDate;
	}
	/**
	 * 点评信息
	 * @return
	 */
	public String getCommentRemark() {
		return commentRemark;
	}

	public void setCommentRemark(String commentRemark) {
		this.commentRemark = commentRemark;
	}
}
