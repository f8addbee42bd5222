/*
 * Holds one reply under a problem feedback detail line: who wrote it, whom it answers, its text
 * and an attachment column string. The parent field points back to the owning
 * ProblemFeedbackLineVO. Each public string constant spells the property name of the field it sits
 * beside, so code that addresses properties by name can use it instead of a literal; parent and
 * files have no such constant.
 */
package org.evlaren.officesystem.businesssyn.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.template.vo.IGeneralHdVO;

/**
 * 问题反馈明细回复
 *
 */
public class ProblemFeedbackLineReplyVO extends HdVoucherDetailVO implements IGeneralHdVO {
	
	public static final String REPLYTO = "replyTo";
	/** 回复对象 */
	private org.evlaren.system.organization.vo.StaffVO replyTo;	
	public static final String CONTENT = "content";
	private String content;//内容
	public static final String REPLYPERSON = "replyPerson";
	private org.evlaren.system.organization.vo.StaffVO replyPerson;//回复人
	private ProblemFeedbackLineVO parent;//所属问题反馈明细
	/**
	 * Held as one plain string, which this class neither splits nor parses.
	 */
	private String files;//内容附件列


	
	public org.evlaren.system.organization.vo.StaffVO getReplyTo() {
		return replyTo;
	}

	public void setReplyTo(org.evlaren.system.organization.vo.StaffVO replyTo) {
		this.replyTo = replyTo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public org.evlaren.system.organization.vo.StaffVO getReplyPerson() {
		return replyPerson;
	}

	public void setReplyPerson(org.evlaren.system.organization.vo.StaffVO replyPerson) {
		this.replyPerson = replyPerson;
	}

	public ProblemFeedbackLineVO getParent() {
		return parent;
	}

	public void setParent(ProblemFeedbackLineVO parent) {
		this.parent = parent;
	}

	public String getFiles() {
		return files;
	}

	public void setFiles(String files) {
		this.files = files;
	}

}
