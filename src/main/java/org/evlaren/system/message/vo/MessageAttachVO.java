/*
 * Attachment record belonging to a message, linked back to its owning MessageVO through parent.
 */
package org.evlaren.system.message.vo;

import org.evlaren.core.vo.AttachmentVO;

public class MessageAttachVO extends AttachmentVO {

    private MessageVO parent;
    

    public MessageVO getParent() {
        return parent;
    }

    public void setParent(MessageVO parent) {
        this.parent = parent;
    }
}
