/*
 * Attachment entry that points back to its owning countermand voucher through parent.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.vo.AttachmentVO;

public class SaleRoomCountermandAnnexVO extends AttachmentVO{
	/**
	 * 所属退定单
	 */
	private SaleRoomCountermandVO parent;

	public SaleRoomCountermandVO getParent() {
		return this.parent;
	}

	public void setParent(SaleRoomCountermandVO parent) {
		this.parent = parent;
	}
}
