/*
 * Attachment value object whose parent field ties each file to the contact letter that owns it.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.vo.AttachmentVO;

public class D_attchmentVO extends AttachmentVO {

	private ContactLetterVO parent;

	public ContactLetterVO getParent() {
		return parent;
	}

	public void setParent(ContactLetterVO parent) {
		this.parent = parent;
	}

}
