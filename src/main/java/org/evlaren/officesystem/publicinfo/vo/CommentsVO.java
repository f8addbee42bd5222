/*
 * Detail row holding one comment string and a back-reference to the NewMaVO it belongs to.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class CommentsVO  extends HdBasicDataDetailVO {
	
	
    public static final String COMMENT = "comment";
    private String comment;
   

	/**
	 * Owner of this comment. Unlike comment, it has no name constant.
	 */
	private NewMaVO parent;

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
