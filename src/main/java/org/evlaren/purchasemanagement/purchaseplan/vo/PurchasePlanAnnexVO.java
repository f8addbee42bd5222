/*
 * Attachment record for a purchase plan; it adds only the parent reference to the owning
 * PurchasePlanVO.
 */
package org.evlaren.purchasemanagement.purchaseplan.vo;

import org.evlaren.core.vo.AttachmentVO;

public class PurchasePlanAnnexVO extends AttachmentVO{
	private PurchasePlanVO parent;

	public PurchasePlanVO getParent() {
		return parent;
	}

	public void setParent(PurchasePlanVO parent) {
		this.parent = parent;
	}
}
