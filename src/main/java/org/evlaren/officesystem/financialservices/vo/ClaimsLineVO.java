/*
 * Attachment row of a claim: it adds to the inherited attachment data only a back-reference to the
 * owning ClaimsVO, set through setParent.
 */
package org.evlaren.officesystem.financialservices.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 报销管理(报销单附件行)
 *
 */
public class ClaimsLineVO extends AttachmentVO {
    private ClaimsVO parent;

    public ClaimsVO getParent() {
        return parent;
    }

    public void setParent(ClaimsVO parent) {
        this.parent = parent;
    }

}
