/*
 * Attachment row whose only added state is a back-reference to its owning MaintainDispatchVO.
 */
package org.evlaren.servicemanagement.roommaintainmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class MaintainDispatchLineVO extends AttachmentVO {
	private MaintainDispatchVO parent;

	public MaintainDispatchVO getParent() {
		return this.parent;
	}

	public void setParent(MaintainDispatchVO Value) {
		this.parent = Value;
	}
}
