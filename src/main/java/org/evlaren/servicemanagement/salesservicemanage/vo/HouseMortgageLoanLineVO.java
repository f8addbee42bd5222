/*
 * Marks one attachment row of a mortgage loan application, adding only a back reference to its
 * HouseMortgageLoanVO header, which keeps these rows under the key it returns as its attachment
 * property.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 按揭贷款申请详情信息 VO
 */
public class HouseMortgageLoanLineVO extends AttachmentVO {
    //~ Instance fields =================================================================================================

    /** 所属表头 */
    private HouseMortgageLoanVO parent;

    //~ Methods =========================================================================================================

    /**
     * 获取 
     *
     * @return parent 
     */
    public HouseMortgageLoanVO getParent() {
        return this.parent;
    }

    /**
     * 设置 
     *
     * @param parent 
     */
    public void setParent(HouseMortgageLoanVO parent) {
        this.parent = parent;
    }
}
