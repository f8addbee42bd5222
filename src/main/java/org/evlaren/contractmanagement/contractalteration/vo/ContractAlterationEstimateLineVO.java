/*
 * Holds one attachment of a contract alteration estimate voucher, with a back-reference to the
 * owning estimate in its parent field.
 */
package org.evlaren.contractmanagement.contractalteration.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 合同预估变更 附件结点 
 */
public class ContractAlterationEstimateLineVO extends AttachmentVO{
    private ContractAlterationEstimateVO parent;

    
    public ContractAlterationEstimateVO getParent(){
        return parent;
    }

    
    public void setParent(ContractAlterationEstimateVO parent){
        this.parent=parent;
    }
}
