package org.evlaren.membermanager.memberpointsmanager.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * Detail row of a points-award document, linked back to its header through parent.
 */
public class MemberPointsAwardLineVO extends HdVoucherDetailVO {
   private MemberPointsAwardVO parent;

    /**
     * @return the parent
     */
    public MemberPointsAwardVO getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(MemberPointsAwardVO parent) {
        this.parent = parent;
    }
    

}
