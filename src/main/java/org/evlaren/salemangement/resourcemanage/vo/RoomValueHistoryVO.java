/*
 * Records one room's valuation history entry: the room, its building and inner areas, the valued
 * amount and the product status. It extends GeneralVoucherVO rather than a detail-line base, so it
 * has no parent link.
 */
package org.evlaren.salemangement.resourcemanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 
 * @ClassName: RoomValueHistoryVO
 * @Description: 房间估值历史信息
 *
 */
public class RoomValueHistoryVO extends GeneralVoucherVO {

	/** 房间 */
	public static final String ROOM = "room";

	private RoomVO room;

	/** 建筑面积 */
	public static final String BUILDAREA = "buildArea";

	private BigDecimal buildArea;

	/** 套内使用面积 */
	public static final String INNERAREA = "innerArea";

	private BigDecimal innerArea;

	/** 金额 */
	public static final String AMOUNT = "amount";

	/**
	 * The amount is stored as given, and this class enforces no relation to either area.
	 */
	private BigDecimal amount;

	/** 产品状态 */
	public static final String ROOMSTATUS = "roomStatus";

	/**
	 * A primitive short cannot be null, so the status reads -1 until setRoomStatus is called.
	 */
	private short roomStatus = -1;

	public RoomValueHistoryVO() {
		super();
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public BigDecimal getBuildArea() {
		return buildArea;
	}

	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	public BigDecimal getInnerArea() {
		return innerArea;
	}

	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public short getRoomStatus() {
		return roomStatus;
	}

	public void setRoomStatus(short roomStatus) {
		this.roomStatus = roomStatus;
	}

}
