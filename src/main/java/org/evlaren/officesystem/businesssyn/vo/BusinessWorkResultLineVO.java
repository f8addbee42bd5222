/*
 * Attachment row of a BusinessWorkResultVO, linked back to its owning document through parent.
 */
package org.evlaren.officesystem.businesssyn.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 详细表：附件信息
 *
 */
public class BusinessWorkResultLineVO extends AttachmentVO {
	/*单据*/
	private BusinessWorkResultVO parent;

	public BusinessWorkResultVO getParent() {
		return parent;
	}

	public void setParent(BusinessWorkResultVO parent) {
		this.parent = parent;
	}
	
}
