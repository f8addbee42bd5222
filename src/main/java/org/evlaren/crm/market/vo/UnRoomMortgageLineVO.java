/*
 * Holds one row under an UnRoomMortgageVO; beyond the inherited detail fields it adds only a
 * back-reference to that parent.
 */
package org.evlaren.crm.market.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 已抵押房源退房
 */
public class UnRoomMortgageLineVO extends HdVoucherDetailVO {
	
	private UnRoomMortgageVO parent;

	public UnRoomMortgageVO getParent() {
		return parent;
	}

	public void setParent(UnRoomMortgageVO parent) {
		this.parent = parent;
	}

 
}
