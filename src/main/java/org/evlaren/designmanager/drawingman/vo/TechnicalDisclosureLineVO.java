/*
 * Attachment row for a TechnicalDisclosureVO that adds only a back-reference to the owning
 * disclosure.
 */
package org.evlaren.designmanager.drawingman.vo;

import org.evlaren.core.vo.AttachmentVO;

public class TechnicalDisclosureLineVO extends AttachmentVO {
    private TechnicalDisclosureVO parent;

    public TechnicalDisclosureVO getParent() {
        return parent;
    }

    public void setParent(TechnicalDisclosureVO parent) {
        this.parent = parent;
    }
}
