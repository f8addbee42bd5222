/*
 * Adds a back reference to an owning TenderFileNewVO on top of AttachmentVO.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class TenderFileNewLineVO extends AttachmentVO{
	
	/**
	 * Starts null until setParent is called.
	 */
	private TenderFileNewVO parent;

	public TenderFileNewVO getParent() {
		return parent;
	}

	public void setParent(TenderFileNewVO parent) {
		this.parent = parent;
	}

}
