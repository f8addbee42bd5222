/*
 * Attachment row of a StuffDeviceInPlanVO; it adds only a parent back-reference to what
 * AttachmentVO provides.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import org.evlaren.core.vo.AttachmentVO;

public class StuffDeviceInPlanLineVO extends AttachmentVO {
    private StuffDeviceInPlanVO parent;

    public StuffDeviceInPlanVO getParent() {
        return parent;
    }

    public void setParent(StuffDeviceInPlanVO parent) {
        this.parent = parent;
    }
}
