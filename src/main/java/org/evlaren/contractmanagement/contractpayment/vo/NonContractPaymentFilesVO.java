/*
 * Attachment record whose only addition is a reference to the NonContractPaymentVO set as its
 * parent.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import org.evlaren.core.vo.AttachmentVO;

public class NonContractPaymentFilesVO extends AttachmentVO {

	private NonContractPaymentVO parent;

	public NonContractPaymentVO getParent() {
		return this.parent;
	}

	public void setParent(NonContractPaymentVO parent) {
		this.parent = parent;

	}

}
