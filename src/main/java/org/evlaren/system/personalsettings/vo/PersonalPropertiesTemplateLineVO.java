/*
 * Attachment-capable line value object for a personal-properties template; its parent field refers
 * back to the owning PersonalPropertiesTemplateVO.
 */
package org.evlaren.system.personalsettings.vo;

import org.evlaren.core.vo.AttachmentVO;

public class PersonalPropertiesTemplateLineVO extends AttachmentVO {
    private PersonalPropertiesTemplateVO parent;

    public PersonalPropertiesTemplateVO getParent() {
        return parent;
    }

    public void setParent(PersonalPropertiesTemplateVO parent) {
        this.parent = parent;
    }
}
