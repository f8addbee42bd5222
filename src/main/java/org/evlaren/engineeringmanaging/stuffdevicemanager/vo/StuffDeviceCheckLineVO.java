/*
 * Attachment row of a StuffDeviceCheckVO; it adds only a parent back-reference to what
 * AttachmentVO provides.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import org.evlaren.core.vo.AttachmentVO;

public class StuffDeviceCheckLineVO extends AttachmentVO {
    private StuffDeviceCheckVO parent;

    public StuffDeviceCheckVO getParent() {
        return parent;
    }

    public void setParent(StuffDeviceCheckVO parent) {
        this.parent = parent;
    }
}
