package org.evlaren.officesystem.sealmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * Attachment row of a seal record; parent points to the owning SealVO.
 */
public class SealLineVO extends AttachmentVO {

    private SealVO parent;

    public SealVO getParent() {
        return parent;
    }

    public void setParent(SealVO parent) {
        this.parent = parent;
    }

}
