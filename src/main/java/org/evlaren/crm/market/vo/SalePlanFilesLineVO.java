/*
 * Holds an attachment row of a sale plan, adding only a back-reference to its owning SalePlanVO.
 */
package org.evlaren.crm.market.vo;

import org.evlaren.core.vo.AttachmentVO;

public class SalePlanFilesLineVO extends AttachmentVO{
    private SalePlanVO parent;

    public SalePlanVO getParent() {
        return parent;
    }

    public void setParent(SalePlanVO parent) {
        this.parent = parent;
    }
   
}
