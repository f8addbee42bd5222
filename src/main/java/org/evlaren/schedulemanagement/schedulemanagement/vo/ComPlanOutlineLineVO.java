package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * Attachment row belonging to an outline. The parent reference links it to its owning
 * ComPlanOutlineVO.
 */
public class ComPlanOutlineLineVO extends AttachmentVO {
	private ComPlanOutlineVO parent;

	/**
	 * 获取parent.
	 * 
	 * @return Returns the parent.
	 */

	public ComPlanOutlineVO getParent() {
		return parent;
	}

	/**
	 * 设置parent.
	 * 
	 * @param parent
	 *            The parent to set.
	 */
	public void setParent(ComPlanOutlineVO parent) {
		this.parent = parent;
	}

}
