/*
 * Attachment line owned by a DocumentTemplateVO; setParent records the owner without adding this
 * line to its collection.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class DocumentTemplateLineVO extends AttachmentVO {

	private DocumentTemplateVO parent;

	public DocumentTemplateVO getParent() {
		return parent;
	}

	public void setParent(DocumentTemplateVO parent) {
		this.parent = parent;
	}

}
