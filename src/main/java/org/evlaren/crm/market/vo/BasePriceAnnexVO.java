/*
 * Attachment record for a base-price document, carrying a back-reference to its owning BasePriceVO
 * header.
 */
package org.evlaren.crm.market.vo;

import org.evlaren.core.vo.AttachmentVO;

public class BasePriceAnnexVO extends AttachmentVO {
    private BasePriceVO parent;
    public BasePriceVO getParent() {
        return this.parent;
    }
    public void setParent(BasePriceVO parent) {
        this.parent = parent;
    }
}
