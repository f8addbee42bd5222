/*
 * Attachment row whose parent back-reference is typed to PurchaseProgrammeVO.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class PurchaseProgrammeLineVO extends AttachmentVO {
    private PurchaseProgrammeVO parent;

    public PurchaseProgrammeVO getParent() {
        return parent;
    }

    public void setParent(PurchaseProgrammeVO parent) {
        this.parent = parent;
    }
}
