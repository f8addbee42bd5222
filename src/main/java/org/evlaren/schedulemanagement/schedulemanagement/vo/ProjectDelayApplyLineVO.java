/*
 * Holds one attachment row of a delay application, adding only a back-reference to its
 * ProjectDelayApplyVO.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ProjectDelayApplyLineVO extends AttachmentVO {
	public ProjectDelayApplyVO getParent() {
		return parent;
	}

	public void setParent(ProjectDelayApplyVO setfParent) {
		this.parent = setfParent;
	}

	private ProjectDelayApplyVO parent;
}
