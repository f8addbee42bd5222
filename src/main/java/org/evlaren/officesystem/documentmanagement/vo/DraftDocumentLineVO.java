/*
 * Attachment line owned by a DraftDocumentVO; setParent records the owner without adding this line
 * to its draftDocumentLine collection.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class DraftDocumentLineVO extends AttachmentVO {
	
	private DraftDocumentVO parent;

	public DraftDocumentVO getParent() {
		return parent;
	}

	public void setParent(DraftDocumentVO parent) {
		this.parent = parent;
	}

}
