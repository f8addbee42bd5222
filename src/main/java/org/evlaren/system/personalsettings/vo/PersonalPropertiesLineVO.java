/*
 * Attachment-capable line value object holding a back reference to its PersonalPropertiesVO
 * parent.
 */
package org.evlaren.system.personalsettings.vo;

import org.evlaren.core.vo.AttachmentVO;

public class PersonalPropertiesLineVO extends AttachmentVO {
    private PersonalPropertiesVO parent;

    public PersonalPropertiesVO getParent() {
        return parent;
    }

    public void setParent(PersonalPropertiesVO parent) {
        this.parent = parent;
    }
}
