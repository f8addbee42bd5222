/*
 * Attachment row owned by a TenderAgentAppVO; it adds only a back-reference to that parent
 * voucher.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class TenderAgentAppLineVO extends AttachmentVO {
    private TenderAgentAppVO parent;
    
    public TenderAgentAppVO getParent() {
		return parent;
	}

	public void setParent(TenderAgentAppVO parent) {
		this.parent = parent;
	}

}
