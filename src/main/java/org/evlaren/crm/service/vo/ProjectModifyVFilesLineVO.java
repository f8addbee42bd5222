package org.evlaren.crm.service.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * Attachment line of a project modification. The owner lists these lines under
 * "projectModifyVFilesLine".
 */
public class ProjectModifyVFilesLineVO extends AttachmentVO {

	private ProjectModifyVVO parent;

	/**
	 * @return the parent
	 */
	public ProjectModifyVVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(ProjectModifyVVO parent) {
		this.parent = parent;
	}

}
