/*
 * Attachment record owned by a NewMaVO, adding only the back-reference to that owner.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.vo.AttachmentVO;

public class NewAttachmentVO extends AttachmentVO {

	private NewMaVO parent; 
	
	public NewMaVO getParent() {
		return parent;
	}

	public void setParent(NewMaVO parent) {
		this.parent = parent;
	}

	

}
