/*
 * Attachment record with a back link to the complaint voucher it belongs to, changed only through
 * setParent.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ComplainVoucherFileLineVO extends AttachmentVO {
	
	private ComplainVoucherVO parent;

	public ComplainVoucherVO getParent() {
		return parent;
	}

	public void setParent(ComplainVoucherVO parent) {
		this.parent = parent;
	}

	
}
