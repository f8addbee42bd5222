/*
 * Attachment line owned by an ExtraMessageRegisterVO; setParent records the owner without adding
 * this line to its extraMessageAttachment collection.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ExtraMessageAttachmentVO extends AttachmentVO {
	
	private ExtraMessageRegisterVO parent;

	public ExtraMessageRegisterVO getParent() {
		return parent;
	}

	public void setParent(ExtraMessageRegisterVO parent) {
		this.parent = parent;
	}

}
