/*
 * Attachment value object that keeps a reference back to the training activity voucher it belongs
 * to.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class DetailVO extends AttachmentVO {

    private TrainingActivityVO parent;

    public TrainingActivityVO getParent() {
        return parent;
    }

    public void setParent(TrainingActivityVO parent) {
        this.parent = parent;
    }
}
