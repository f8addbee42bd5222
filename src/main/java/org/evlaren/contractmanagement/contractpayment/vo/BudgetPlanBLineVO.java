/*
 * Line object linked to a BudgetPlanMCVO parent and inheriting the AttachmentVO base, holding only
 * that parent reference.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import org.evlaren.core.vo.AttachmentVO;

public class BudgetPlanBLineVO extends AttachmentVO {
    private BudgetPlanMCVO parent;

    public BudgetPlanMCVO getParent() {
        return parent;
    }

    public void setParent(BudgetPlanMCVO parent) {
        this.parent = parent;
    }
}
