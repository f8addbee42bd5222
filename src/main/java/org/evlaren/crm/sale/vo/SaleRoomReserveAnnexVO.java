/*
 * Attachment entry that points back to its owning room reserve voucher through parent.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.vo.AttachmentVO;

public class SaleRoomReserveAnnexVO extends AttachmentVO{
	/**
	 * 所属预留单
	 */
	private SaleRoomReserveVO parent;

	public SaleRoomReserveVO getParent() {
		return this.parent;
	}

	public void setParent(SaleRoomReserveVO parent) {
		this.parent = parent;
	}
}
