/*
 * An attachment tied to one sale contract; it adds only a parent back-reference to AttachmentVO.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.vo.AttachmentVO;

public class SaleContractFilesLineVO extends AttachmentVO {

	private SaleContractVO parent;

	public SaleContractVO getParent() {
		return parent;
	}

	public void setParent(SaleContractVO parent) {
		this.parent = parent;
	}

}
