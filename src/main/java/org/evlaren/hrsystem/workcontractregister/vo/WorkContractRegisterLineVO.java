/*
 * Holds one attachment row of a work contract register. It extends AttachmentVO and keeps a
 * reference back to its WorkContractRegisterVO header.
 */
package org.evlaren.hrsystem.workcontractregister.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 劳动合同登记单(WorkContractRegisterLine vo)         <br>
 * 多附件行子表                                               <br>
 */
public class WorkContractRegisterLineVO extends AttachmentVO {
//---------------------------------------------------------------------------------------
    private WorkContractRegisterVO parent;//父表引用
//---------------------------------------------------------------------------------------
    public WorkContractRegisterVO getParent() {
        return parent;
    }

    /**
     * Only this side of the link is set here: the header's line collection is not updated, so both
     * sides must be set separately.
     */
    public void setParent(WorkContractRegisterVO parent) {
        this.parent = parent;
    }
}
