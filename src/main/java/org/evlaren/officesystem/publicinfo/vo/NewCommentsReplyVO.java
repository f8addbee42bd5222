/*
 * Reply to a discussion entry. It records the staff member replying, the staff member replied to,
 * the text, a files string and the NewCommentsVO it belongs to. NewCommentsVO exposes these
 * replies as its "newCommentsReply" line, and each reply points back through parent.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.template.vo.IGeneralHdVO;
import org.evlaren.system.organization.vo.StaffVO;

public class NewCommentsReplyVO extends HdVoucherDetailVO implements IGeneralHdVO {
	
    public static final String REPLYTO = "replyTo";
    private StaffVO replyTo;
	
	public static final String REPLYPERSON = "replyPerson";
	private StaffVO replyPerson;
	
	
	public static final String CONTENT = "content";
	private String content;
	
	/**
	 * Files are held as one plain string rather than as attachment records, so the format of that
	 * string is up to the code that sets and reads it.
	 */
	public static final String FILES = "files";
	private String files;
	

    private NewCommentsVO parent;

	public StaffVO getReplyTo() {
		return replyTo;
	}

	public void setReplyTo(StaffVO replyTo) {
		this.replyTo = replyTo;
	}

	public StaffVO getReplyPerson() {
		return replyPerson;
	}

	public void setReplyPerson(StaffVO replyPerson) {
		this.replyPerson = replyPerson;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFiles() {
		return files;
	}

	public void setFiles(String files) {
		this.files = files;
	}

	public NewCommentsVO getParent() {
		return parent;
	}

	public void setParent(NewCommentsVO parent) {
		this.parent = parent;
	}
	
}
