/*
 * Attachment entry tied to a client question registration; it inherits everything from
 * AttachmentVO and adds only a parent link back to the owning ClientQuestionRegisterVO.
 */
package org.evlaren.servicemanagement.clientquestionmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ClientQuestionRegisterLineVO extends AttachmentVO {

    private ClientQuestionRegisterVO parent;  //问题登记VO
    public ClientQuestionRegisterVO getParent() {
        return parent;
    }

    public void setParent(ClientQuestionRegisterVO parent) {
        this.parent = parent;
    }

}
