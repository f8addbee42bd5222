/*
 * Marks one attachment row of a house title mortgage loan registration, adding only a back
 * reference to its HousePapersLoanVO header, which keeps these rows under its attachment key.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 房屋权证抵押贷款附件信息 VO 
 * 
 */

public class HousePapersLoanAffLineVO extends AttachmentVO  {

    //~ Instance fields =================================================================================================

    /** 所属表头 */
    private HousePapersLoanVO parent;

    //~ Methods =========================================================================================================

    /**
     * 获取 
     *
     * @return parent 
     */
    public HousePapersLoanVO getParent() {
        return this.parent;
    }

    /**
     * 设置 
     *
     * @param parent 
     */
    public void setParent(HousePapersLoanVO parent) {
        this.parent = parent;
    }

}
