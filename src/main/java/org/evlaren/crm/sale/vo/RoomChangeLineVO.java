/*
 * Records one room of a room change voucher as a before-and-after pair. It holds the current
 * building and inner areas, the filed and contract unit prices and totals, and a matching new
 * value for each of them. All accessors are plain field reads and writes, so no new price or total
 * is computed from a new area in this class, and old and new values stay independent until a
 * caller sets them. The parent field points back to the RoomChangeVO that holds the line, and each
 * field has a public constant naming its property.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RoomChangeLineVO extends HdVoucherDetailVO {
	/**
	 * 房间
	 */
	public static final String ROOM = "room";
	private RoomVO room;

	/**
	 * 建筑面积
	 */
	public static final String BUILDAREA = "buildArea";
	private BigDecimal buildArea;

	/**
	 * 套内面积
	 */
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;

	/**
	 * 备案建筑面积单价
	 */
	public static final String BUILDPRICE = "buildPrice";
	/**
	 * Filed unit prices come in two bases, per building area and per inner area, and the contract
	 * prices repeat the same split. Nothing here ties roomAmount to area times price: with
	 * buildArea 90 and buildPrice 10000, roomAmount keeps whatever was set rather than 900000.
	 */
	private BigDecimal buildPrice;

	/**
	 * 备案套内面积单价
	 */
	public static final String INNERPRICE = "innerPrice";
	private BigDecimal innerPrice;

	/**
	 * 签约建筑面积单价
	 */
	public static final String CONTRACTBUILDPRICE = "contractBuildPrice";
	private BigDecimal contractBuildPrice;

	/**
	 * 签约套内面积单价
	 */
	public static final String CONTRACTINNERPRICE = "contractInnerPrice";
	private BigDecimal contractInnerPrice;

	/**
	 * 备案房屋总价
	 */
	public static final String ROOMAMOUNT = "roomAmount";
	private BigDecimal roomAmount;

	/**
	 * 签约合同总价
	 */
	public static final String CONTRACTAMOUNT = "contractAmount";
	/**
	 * Kept separate from the filed total roomAmount, so one room can carry two different totals at
	 * the same time.
	 */
	private BigDecimal contractAmount;

	/**
	 * 新套内面积
	 */
	public static final String NEWINNERAREA = "newInnerArea";
	/**
	 * The new fields mirror the current ones one to one, for example newInnerArea for innerArea,
	 * newBuildPrice for buildPrice and newContractAmount for contractAmount, so both states of the
	 * room sit side by side on one line.
	 */
	private BigDecimal newInnerArea;

	/**
	 * 新建筑面积
	 */
	public static final String NEWBUILDAREA = "newBuildArea";
	private BigDecimal newBuildArea;

	/**
	 * 新建筑面积单价
	 */
	public static final String NEWBUILDPRICE = "newBuildPrice";
	private BigDecimal newBuildPrice;

	/**
	 * 新套内面积单价
	 */
	public static final String NEWINNERPRICE = "newInnerPrice";
	private BigDecimal newInnerPrice;
	
	/**
	 * 新备案房屋总价
	 */
	public static final String NEWROOMAMOUNT = "newRoomAmount";
	/**
	 * Like roomAmount, this is not recomputed when newBuildArea or newBuildPrice changes; setting
	 * a new area leaves this total as it was.
	 */
	private BigDecimal newRoomAmount;

	/**
	 * 新签约建筑面积单价
	 */
	public static final String NEWCONTRACTBUILDPRICE = "newContractBuildPrice";
	private BigDecimal newContractBuildPrice;
	
	/**
	 * 新签约套内面积单价
	 */
	public static final String NEWCONTRACTINNERPRICE = "newContractInnerPrice";
	private BigDecimal newContractInnerPrice;
	
	/**
	 * 新签约合同总价
	 */
	public static final String NEWCONTRACTAMOUNT = "newContractAmount";
	private BigDecimal newContractAmount;
	
	/**
	 * Back-reference to the owning voucher; setParent only assigns it and does not add this line
	 * to the parent's roomChangeLine collection.
	 */
	private RoomChangeVO parent;

	/**
	 * 房间
	 */
	public RoomVO getRoom() {
		return room;
	}

	/**
	 * 房间
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * 建筑面积
	 */
	public BigDecimal getBuildArea() {
		return buildArea;
	}

	/**
	 * 建筑面积
	 */
	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	/**
	 * 套内面积
	 */
	public BigDecimal getInnerArea() {
		return innerArea;
	}

	/**
	 * 套内面积
	 */
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	/**
	 * 备案建筑面积单价
	 */
	public BigDecimal getBuildPrice() {
		return buildPrice;
	}

	/**
	 * 备案建筑面积单价
	 */
	public void setBuildPrice(BigDecimal buildPrice) {
		this.buildPrice = buildPrice;
	}

	/**
	 * 备案套内面积单价
	 */
	public BigDecimal getInnerPrice() {
		return innerPrice;
	}

	/**
	 * 备案套内面积单价
	 */
	public void setInnerPrice(BigDecimal innerPrice) {
		this.innerPrice = innerPrice;
	}

	/**
	 * 签约建筑面积单价
	 */
	public BigDecimal getContractBuildPrice() {
		return contractBuildPrice;
	}

	/**
	 * 签约建筑面积单价
	 */
	public void setContractBuildPrice(BigDecimal contractBuildPrice) {
		this.contractBuildPrice = contractBuildPrice;
	}

	/**
	 * 签约套内面积单价
	 */
	public BigDecimal getContractInnerPrice() {
		return contractInnerPrice;
	}

	/**
	 * 签约套内面积单价
	 */
	public void setContractInnerPrice(BigDecimal contractInnerPrice) {
		this.contractInnerPrice = contractInnerPrice;
	}

	/**
	 * 备案房间总价
	 */
	public BigDecimal getRoomAmount() {
		return roomAmount;
	}

	/**
	 * 备案房间总价
	 */
	public void setRoomAmount(BigDecimal roomAmount) {
		this.roomAmount = roomAmount;
	}

	/**
	 * 签约合同总价
	 */
	public BigDecimal getContractAmount() {
		return contractAmount;
	}

	/**
	 * 签约合同总价
	 */
	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}

	/**
	 * These getters for new values return null until the matching setter is called; they do not
	 * fall back to the current value.
	 */
	public BigDecimal getNewInnerArea() {
		return newInnerArea;
	}

	public void setNewInnerArea(BigDecimal newInnerArea) {
		this.newInnerArea = newInnerArea;
	}

	public BigDecimal getNewBuildArea() {
		return newBuildArea;
	}

	public void setNewBuildArea(BigDecimal newBuildArea) {
		this.newBuildArea = newBuildArea;
	}

	public BigDecimal getNewBuildPrice() {
		return newBuildPrice;
	}

	public void setNewBuildPrice(BigDecimal newBuildPrice) {
		this.newBuildPrice = newBuildPrice;
	}

	public BigDecimal getNewInnerPrice() {
		return newInnerPrice;
	}

	public void setNewInnerPrice(BigDecimal newInnerPrice) {
		this.newInnerPrice = newInnerPrice;
	}

	public BigDecimal getNewRoomAmount() {
		return newRoomAmount;
	}

	public void setNewRoomAmount(BigDecimal newRoomAmount) {
		this.newRoomAmount = newRoomAmount;
	}

	public BigDecimal getNewContractBuildPrice() {
		return newContractBuildPrice;
	}

	public void setNewContractBuildPrice(BigDecimal newContractBuildPrice) {
		this.newContractBuildPrice = newContractBuildPrice;
	}

	public BigDecimal getNewContractInnerPrice() {
		return newContractInnerPrice;
	}

	public void setNewContractInnerPrice(BigDecimal newContractInnerPrice) {
		this.newContractInnerPrice = newContractInnerPrice;
	}

	public BigDecimal getNewContractAmount() {
		return newContractAmount;
	}

	public void setNewContractAmount(BigDecimal newContractAmount) {
		this.newContractAmount = newContractAmount;
	}

	public RoomChangeVO getParent() {
		return parent;
	}

	public void setParent(RoomChangeVO parent) {
		this.parent = parent;
	}

}
