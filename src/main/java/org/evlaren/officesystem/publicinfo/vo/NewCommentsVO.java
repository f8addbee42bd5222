/*
 * Discussion entry under a NewMaVO that holds text, time, author and a files string. Its replies
 * are kept as a child line of NewCommentsReplyVO records. The replies are read and written through
 * getLine/setLine under the key "newCommentsReply", and each reply refers back to this entry
 * through its parent field.
 */
package org.evlaren.officesystem.publicinfo.vo;

import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.template.vo.IGeneralHdVO;
import org.evlaren.system.organization.vo.StaffVO;

public class NewCommentsVO extends HdVoucherDetailVO  implements IGeneralHdVO{
	
	public static final String DISCUSSTEXT = "discussText";
	private String discussText;
	
	public static final String DISCUSSTIME = "discussTime";
	private Timestamp discussTime;
	
	
	public static final String DISCUSSPERSON = "discussPerson";
	private StaffVO discussPerson;
	
	/**
	 * Plain string with no name constant, unlike the other data fields of this class.
	 */
	private String files;

	private NewMaVO parent;

	public String getDiscussText() {
		return discussText;
	}

	public void setDiscussText(String discussText) {
		this.discussText = discussText;
	}

	public Timestamp getDiscussTime() {
		return discussTime;
	}

	public void setDiscussTime(Timestamp discussTime) {
		this.discussTime = discussTime;
	}

	public StaffVO getDiscussPerson() {
		return discussPerson;
	}

	public void setDiscussPerson(StaffVO discussPerson) {
		this.discussPerson = discussPerson;
	}

	public String getFiles() {
		return files;
	}

	public void setFiles(String files) {
		this.files = files;
	}

	public NewMaVO getParent() {
		return parent;
	}

	public void setParent(NewMaVO parent) {
		this.parent = parent;
	}
	
	/**
	 * Returns the raw Collection from the inherited line storage. The key must stay identical to
	 * the one in setNewCommentsReply.
	 */
	public Collection getNewCommentsReply() {
		return super.getLine("newCommentsReply");
	}

	public void setNewCommentsReply(Collection newCommentsReply) {
		setLine("newCommentsReply", newCommentsReply);
	}
	
}
