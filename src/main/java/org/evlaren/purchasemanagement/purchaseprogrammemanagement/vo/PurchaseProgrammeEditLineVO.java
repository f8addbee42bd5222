/*
 * Attachment row whose parent back-reference is typed to PurchaseProgrammeEditVO.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class PurchaseProgrammeEditLineVO extends AttachmentVO {
    private PurchaseProgrammeEditVO parent;

    public PurchaseProgrammeEditVO getParent() {
        return parent;
    }

    public void setParent(PurchaseProgrammeEditVO parent) {
        this.parent = parent;
    }
}
