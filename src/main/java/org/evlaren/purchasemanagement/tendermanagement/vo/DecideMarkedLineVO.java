/*
 * Attachment record owned by a DecideMarkedVO; it adds only a back-reference to that voucher.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class DecideMarkedLineVO extends AttachmentVO {
	
	
/**  所属单据*/
	private DecideMarkedVO parent;

	public DecideMarkedVO getParent() {
		return parent;
	}

	public void setParent(DecideMarkedVO parent) {
		this.parent = parent;
	}

}
