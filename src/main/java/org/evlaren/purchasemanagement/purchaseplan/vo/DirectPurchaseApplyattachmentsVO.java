/*
 * Attachment record for a direct purchase approval; it adds only a parent reference to the owning
 * voucher.
 */
package org.evlaren.purchasemanagement.purchaseplan.vo;

import org.evlaren.core.vo.AttachmentVO;

public class DirectPurchaseApplyattachmentsVO extends AttachmentVO{
	private DirectPurchaseApplyVO parent;

	public DirectPurchaseApplyVO getParent() {
		return parent;
	}

	public void setParent(DirectPurchaseApplyVO parent) {
		this.parent = parent;
	}
}
