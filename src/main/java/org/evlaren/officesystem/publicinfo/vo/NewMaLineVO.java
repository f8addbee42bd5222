/*
 * Attachment row of a NewMaVO that adds a comment text and a commentObject string to the inherited
 * attachment data.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.vo.AttachmentVO;

public class NewMaLineVO extends AttachmentVO  {
	
	public static final String COMMENT = "comment";
	private String comment;
	
	/**
	 * Back-reference to the owning NewMaVO, declared without a name constant.
	 */
	private NewMaVO parent;

    public static final String COMMENTOBJECT = "commentObject";
    private String commentObject;

	public String getCommentObject() {
		return commentObject;
	}
	public void setCommentObject(String commentObject) {
		this.commentObject = commentObject;
	}
	
	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public NewMaVO getParent() {
		return parent;
	}

	public void setParent(NewMaVO parent) {
		this.parent = parent;
	}

}
