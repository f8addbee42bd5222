/*
 * Attachment line of a project quality check, extending AttachmentVO with a back-reference to its
 * owning ProjectQualityCheckVO.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ProjectQualityCheckLineVO extends AttachmentVO{
    private ProjectQualityCheckVO parent;

	public ProjectQualityCheckVO getParent() {
		return parent;
	}

	public void setParent(ProjectQualityCheckVO parent) {
		this.parent = parent;
	}
}
