/*
 * Holds one room-model adjustment row of a trial balance: a RoomModelVO with its coefficient and a
 * back-reference to the owning TrialBalanceVO, each kept by plain getters and setters.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;

/**
 * 户型修正表 
 */
public class TrialBalanceRoomModelLineVO extends HdVoucherDetailVO{
	public static final String ROOMMODEL = "roomModel";
	private RoomModelVO roomModel;
	//调整系数
	public static final String COEFFICIENT = "coefficient";
	private BigDecimal coefficient;
	/**
	 * 父主表内部关联
	 */
	private TrialBalanceVO parent;

	public RoomModelVO getRoomModel() {
		return roomModel;
	}

	public void setRoomModel(RoomModelVO roomModel) {
		this.roomModel = roomModel;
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

	/**
	 * Only records the parent; the parent's trialBalanceRoomModelLine collection is filled
	 * separately through its own setter.
	 */
	public void setParent(TrialBalanceVO parent) {
		this.parent = parent;
	}


	 
}
