/*
 * Attachment entry for a seal application, linked back to its SealApplyVO through the parent
 * field.
 */
package org.evlaren.officesystem.sealmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class SealApplyAttachmentVO extends AttachmentVO {
    private SealApplyVO parent;

    public SealApplyVO getParent() {
        return parent;
    }

    public void setParent(SealApplyVO parent) {
        this.parent = parent;
    }
}
