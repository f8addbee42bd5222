/*
 * Scheme-management line that carries attachment data and holds a back-reference to its owning
 * SchemeManagerVO, set only through setParent.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 方案管理单行
 */
public class SchemeManagerLineVO extends AttachmentVO {
	private SchemeManagerVO parent;

	public SchemeManagerVO getParent() {
		return parent;
	}

	public void setParent(SchemeManagerVO parent) {
		this.parent = parent;
	}

}
