package org.evlaren.engineeringmanaging.qualitymanage.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 安全检查单行
 */
public class SafetyCheckLineVO extends AttachmentVO {
	private SafetyCheckVO parent;

	/**
	 * Back reference to the owning safety check.
	 */
	public SafetyCheckVO getParent() {
		return parent;
	}

	public void setParent(SafetyCheckVO parent) {
		this.parent = parent;
	}

}
