/*
 * Attachment record that adds only a back-reference to the NonContractCostVO header it is attached
 * to.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import org.evlaren.core.vo.AttachmentVO;

public class NonContractFilesVO extends AttachmentVO{
	private NonContractCostVO parent;

	public NonContractCostVO getParent() {
		return parent;
	}

	public void setParent(NonContractCostVO parent) {
		this.parent = parent;
	}
}
