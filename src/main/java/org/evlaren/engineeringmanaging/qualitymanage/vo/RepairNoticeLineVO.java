/*
 * Repair-notice line that carries attachment data and holds a back-reference to its owning
 * RepairNoticeVO, assigned only through setParent.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 整改通知单行
 */
public class RepairNoticeLineVO extends AttachmentVO {
	private RepairNoticeVO parent;

	public RepairNoticeVO getParent() {
		return parent;
	}

	public void setParent(RepairNoticeVO parent) {
		this.parent = parent;
	}

}
