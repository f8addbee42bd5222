/*
 * An attachment row (an AttachmentVO) that records which ContractTemplatesVO it belongs to;
 * setting parent does not add the row to that template.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import org.evlaren.core.vo.AttachmentVO;

//合同模板附件
public class ContractTemplatesLineVO extends AttachmentVO {

    private ContractTemplatesVO parent;

    public ContractTemplatesVO getParent() {
        return parent;
    }

    public void setParent(ContractTemplatesVO parent) {
        this.parent = parent;
    }
}
