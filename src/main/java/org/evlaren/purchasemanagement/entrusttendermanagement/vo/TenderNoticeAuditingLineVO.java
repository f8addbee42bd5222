/*
 * Attachment row owned by a TenderNoticeAuditingVO; it adds only a back-reference to that parent
 * voucher.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class TenderNoticeAuditingLineVO extends AttachmentVO {
    private TenderNoticeAuditingVO parent;
    
    public TenderNoticeAuditingVO getParent() {
		return parent;
	}

	public void setParent(TenderNoticeAuditingVO parent) {
		this.parent = parent;
	}

}
