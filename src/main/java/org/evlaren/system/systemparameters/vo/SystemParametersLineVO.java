/*
 * Attachment value object for one settings line, holding a reference to its owning
 * SystemParametersVO.
 */
package org.evlaren.system.systemparameters.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 设置行VO
 */
public class SystemParametersLineVO extends AttachmentVO {
	private SystemParametersVO parent;

	public SystemParametersVO getParent() {
		return parent;
	}

	public void setParent(SystemParametersVO parent) {
		this.parent = parent;
	}
}
