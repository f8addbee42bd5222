/*
 * Holds one building-price row of a trial balance: a room, a building unit price, an inner unit
 * price and an amount, each stored and returned as given, plus a back-reference to the owning
 * TrialBalanceVO. Nothing here computes the amount from the prices, so amount changes only when
 * setAmount is called.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 楼栋
 */
public class TrialBalanceLineVO extends HdVoucherDetailVO{
	//房号
	public static final String ROOM = "room";
	/**
	 * Each constant's value equals its field's name; keep the two the same if a field is renamed.
	 */
	private RoomVO room;
	//建筑单价
	public static final String BUILDPRICE = "buildPrice";
	private BigDecimal buildPrice;
	//套内单价
	public static final String INNERPRICE = "innerPrice";
	private BigDecimal innerPrice;
	//金额
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	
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
	public BigDecimal getBuildPrice() {
		return buildPrice;
	}
	public void setBuildPrice(BigDecimal buildPrice) {
		this.buildPrice = buildPrice;
	}
	public BigDecimal getInnerPrice() {
		return innerPrice;
	}
	public void setInnerPrice(BigDecimal innerPrice) {
		this.innerPrice = innerPrice;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public TrialBalanceVO getParent() {
		return parent;
	}
	/**
	 * Only records the parent; it does not add this row to the parent's trialBalanceLine
	 * collection.
	 */
	public void setParent(TrialBalanceVO parent) {
		this.parent = parent;
	}
}
