/*
 * Holds a detail row of a room mortgage, adding only a back-reference to its owning
 * RoomMortgageVO, which keeps these rows under the key "roomMortgageLine".
 */
package org.evlaren.crm.market.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class RoomMortgageLineVO extends HdVoucherDetailVO {
    private RoomMortgageVO parent;
    public RoomMortgageVO getParent() {
        return parent;
    }
    public void setParent(RoomMortgageVO parent) {
        this.parent = parent;
    }
}
