/*
 * Detail row for one rectification step of a PatrolProblemFeedBackVO: who replied, to whom, the
 * text and any files, with parent linking back to the owning document.
 */
package org.evlaren.officesystem.businesssyn.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 详细表：整改过程信息
 *
 */
public class PatrolProblemFeedBackLineVO extends HdVoucherDetailVO {
	/**回复对象*/
	public static final String REPLYTO="replyTo";
	/**
	 * replyTo and replyPerson are both StaffVO, separating the addressee from the author of this
	 * step.
	 */
	private StaffVO replyTo;
	public StaffVO getReplyTo() {
		return replyTo;
	}
	public void setReplyTo(StaffVO replyTo) {
		this.replyTo = replyTo;
	}	
	
	/**内容*/
	public static final String CONTENT="content";
	private String content;
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}	
	/**回复人*/
	public static final String REPLYPERSON="replyPerson";
	private StaffVO replyPerson;
	public StaffVO getReplyPerson() {
		return replyPerson;
	}
	public void setReplyPerson(StaffVO replyPerson) {
		this.replyPerson = replyPerson;
	}	
	public static final String FILES="files";
	/**
	 * Held as one string; nothing here reads or splits its format.
	 */
	private String files;
	public String getFiles() {
		return files;
	}
	public void setFiles(String files) {
		this.files = files;
	}
	/*单据*/
	private PatrolProblemFeedBackVO parent;

	public PatrolProblemFeedBackVO getParent() {
		return parent;
	}

	public void setParent(PatrolProblemFeedBackVO parent) {
		this.parent = parent;
	}
	
}
