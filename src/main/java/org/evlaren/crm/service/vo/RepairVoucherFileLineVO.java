/*
 * An attachment row for a RepairVoucherVO; it adds only a back-link to its header, which stays
 * null until setParent is called.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.vo.AttachmentVO;

public class RepairVoucherFileLineVO extends AttachmentVO {

    private RepairVoucherVO parent;

	public RepairVoucherVO getParent() {
		return parent;
	}

	public void setParent(RepairVoucherVO parent) {
		this.parent = parent;
	}

    
}
