/*
 * Attachment line that keeps a back-reference to the SendMarkedVO it belongs to.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class SendMarkedLineVO extends AttachmentVO
{

	private SendMarkedVO parent;
	
	public SendMarkedVO getParent() {
		return parent;
	}

	public void setParent(SendMarkedVO parent) {
		this.parent = parent;
	}

}
