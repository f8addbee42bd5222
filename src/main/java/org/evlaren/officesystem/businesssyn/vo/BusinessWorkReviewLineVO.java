/*
 * Attachment row of a BusinessWorkReviewVO, linked back to its owning review through parent.
 */
package org.evlaren.officesystem.businesssyn.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 详细表：业务工作成果附件
 *
 */
public class BusinessWorkReviewLineVO extends AttachmentVO{
	/*单据*/
	private BusinessWorkReviewVO parent;

	public BusinessWorkReviewVO getParent() {
		return parent;
	}

	public void setParent(BusinessWorkReviewVO parent) {
		this.parent = parent;
	}
	
 
	
}
