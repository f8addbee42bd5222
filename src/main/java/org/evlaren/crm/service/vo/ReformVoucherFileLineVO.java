/*
 * Attachment record with a back link to its reform voucher, changed only through setParent.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ReformVoucherFileLineVO extends AttachmentVO {
	
	private ReformVoucherVO parent;

	public ReformVoucherVO getParent() {
		return parent;
	}

	public void setParent(ReformVoucherVO parent) {
		this.parent = parent;
	}

}
