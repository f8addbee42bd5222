/*
 * Line object linked to a BudgetPlanMDVO parent and inheriting the AttachmentVO base, holding only
 * that parent reference.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import org.evlaren.core.vo.AttachmentVO;

public class BudgetPlanLineVO extends AttachmentVO {
    private BudgetPlanMDVO parent;

    public BudgetPlanMDVO getParent() {
        return parent;
    }

    public void setParent(BudgetPlanMDVO parent) {
        this.parent = parent;
    }
}
