/*
 * Attachment row owned by an ExegeticMarkedAuditingVO; it adds only a back-reference to that
 * parent to what AttachmentVO holds.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ExegeticMarkedAuditingLineVO extends AttachmentVO {
    private ExegeticMarkedAuditingVO parent;
    
    public ExegeticMarkedAuditingVO getParent() {
		return parent;
	}

	public void setParent(ExegeticMarkedAuditingVO parent) {
		this.parent = parent;
	}

}
