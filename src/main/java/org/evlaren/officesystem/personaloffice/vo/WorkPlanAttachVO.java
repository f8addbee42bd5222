/*
 * Attachment value object whose parent field links each file to the work plan that owns it.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.vo.AttachmentVO;

public class WorkPlanAttachVO extends AttachmentVO {

	private WorkPlanVO parent;

	public WorkPlanVO getParent() {
		return parent;
	}

	public void setParent(WorkPlanVO parent) {
		this.parent = parent;
	}

}
