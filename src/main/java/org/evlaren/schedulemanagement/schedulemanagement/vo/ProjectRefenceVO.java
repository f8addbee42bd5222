/*
 * Attachment that records which ProjectPlanLineVO it belongs to through a parent reference set by
 * setParent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 项目参照VO
 */
public class ProjectRefenceVO extends AttachmentVO{

	private ProjectPlanLineVO parent;

	public ProjectPlanLineVO getParent() {
		return parent;
	}


	public void setParent(ProjectPlanLineVO parent) {
		this.parent = parent;
	}

	
}
