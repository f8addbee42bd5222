/*
 * Holds one special-room adjustment row of a trial balance: a single RoomVO with its own
 * coefficient and a back-reference to the owning TrialBalanceVO, kept through plain getters and
 * setters.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 特别房型修正表
 */
public class TrialBalanceSpecialRoomLineVO extends HdVoucherDetailVO{
	//特别房型
	public static final String ROOM = "room";
	/**
	 * Keys on a RoomVO, the same type TrialBalanceLineVO holds in its room field.
	 */
	private RoomVO room;

	//调整系数
	public static final String COEFFICIENT = "coefficient";
	private BigDecimal coefficient;

	/**
	 * 父主表内部关联
	 */
	private TrialBalanceVO parent;

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public BigDecimal getCoefficient() {
		return coefficient;
	}

	public void setCoefficient(BigDecimal coefficient) {
		this.coefficient = coefficient;
	}

	public TrialBalanceVO getParent() {
		return parent;
	}

	public void setParent(TrialBalanceVO parent) {
		this.parent = parent;
	}
 
 
}
