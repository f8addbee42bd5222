/*
 * Attachment record owned by an ExegeticMarkedVO; it adds only a back-reference to that voucher.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ExegeticMarkedLineVO  extends AttachmentVO {
	
	
/**  所属单据*/
	private ExegeticMarkedVO parent;

	public ExegeticMarkedVO getParent() {
		return parent;
	}

	public void setParent(ExegeticMarkedVO parent) {
		this.parent = parent;
	}

}
