/*
 * Attachment record with a back link to the reception voucher it belongs to, changed only through
 * setParent.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ReceptionVoucherFileLineVO extends AttachmentVO {
	
	private ReceptionVoucherVO parent;

	public ReceptionVoucherVO getParent() {
		return parent;
	}

	public void setParent(ReceptionVoucherVO parent) {
		this.parent = parent;
	}
	
	

}
