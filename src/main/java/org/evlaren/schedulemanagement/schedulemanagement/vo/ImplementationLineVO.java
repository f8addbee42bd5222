/*
 * Holds one implementation line as an attachment, with a link back to the ImplementationVO that
 * owns it.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ImplementationLineVO extends AttachmentVO {

	public ImplementationLineVO() {
		super();
	}

	/**
	 * Has no name constant, so it is reached only through getParent and setParent.
	 */
	private ImplementationVO parent;

	public ImplementationVO getParent() {
		return parent;
	}

	public void setParent(ImplementationVO parent) {
		this.parent = parent;
	}

}
