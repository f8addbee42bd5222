/*
 * Attachment row of a StuffDeviceOrderVO; it adds only a parent back-reference to what
 * AttachmentVO provides.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import org.evlaren.core.vo.AttachmentVO;

public class StuffDeviceOrderLineVO extends AttachmentVO {
    private StuffDeviceOrderVO parent;

    public StuffDeviceOrderVO getParent() {
        return parent;
    }

    public void setParent(StuffDeviceOrderVO parent) {
        this.parent = parent;
    }
}
