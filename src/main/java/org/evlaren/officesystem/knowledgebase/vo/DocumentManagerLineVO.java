/*
 * Attachment record for document management that keeps a link back to its owning DocumentManagerVO
 * through getParent and setParent.
 */
package org.evlaren.officesystem.knowledgebase.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 文档管理明细VO.用于存储文档管理附件
 */
public class DocumentManagerLineVO extends AttachmentVO {
	// 父级件对象
	private DocumentManagerVO parent;

	public DocumentManagerVO getParent() {
		return parent;
	}

	public void setParent(DocumentManagerVO parent) {
		this.parent = parent;
	}

}
