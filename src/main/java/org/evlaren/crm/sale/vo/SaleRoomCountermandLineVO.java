/*
 * Holds one room line of a countermand voucher: the room's location, model, areas, sale reserve
 * text and status, plus a reference back to the owning voucher. The values are stored as set, and
 * nothing is copied from the RoomVO.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SaleRoomCountermandLineVO extends HdVoucherDetailVO {
	/**
	 * 房间
	 */
	public static final String ROOM = "room";
	private RoomVO room;

	public RoomVO getRoom() {
		return this.room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * 楼宇
	 */
	public static final String BUILDING = "building";
	private BuildingVO building;

	public BuildingVO getBuilding() {
		return this.building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}
	
	
	/**
	 * 单元号
	 */
	public static final String UNITNO = "unitNo";
	/**
	 * As a primitive int, the unit number reads 0 when never set, so an unset value cannot be told
	 * apart from unit 0. The floor number behaves the same way.
	 */
	private int unitNo;

	public int getUnitNo() {
		return this.unitNo;
	}

	public void setUnitNo(int unitNo) {
		this.unitNo = unitNo;
	}

	public static final String ROOMMODEL = "roomModel";
	private RoomModelVO roomModel;

	public RoomModelVO getRoomModel() {
		return this.roomModel;
	}

	public void setRoomModel(RoomModelVO roomModel) {
		this.roomModel = roomModel;
	}
	
	/**
	 * 建筑面积
	 */
	public static final String BUILDAREA = "buildArea";
	private BigDecimal buildArea;

	public BigDecimal getBuildArea() {
		return this.buildArea;
	}

	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	/**
	 * 套内面积
	 */
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;

	public BigDecimal getInnerArea() {
		return this.innerArea;
	}

	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}
	
	/**
	 * 楼层号
	 */
	public static final String LAYERNO = "layerNo";
	private int layerNo;

	public int getLayerNo() {
		return this.layerNo;
	}

	public void setLayerNo(int layerNo) {
		this.layerNo = layerNo;
	}
	/**
	 * 销售预留
	 */
	public static final String SALERESERVE = "saleReserve";
	private String saleReserve;

	public String getSaleReserve() {
		return this.saleReserve;
	}

	public void setSaleReserve(String saleReserve) {
		this.saleReserve = saleReserve;
	}

	/**
	 * 房间状态
	 */
	public static final String ROOMSTATUS = "roomStatus";
	/**
	 * Starts at -1, so an unset status differs from any status set to 0 or above.
	 */
	private short roomStatus=-1;

	public short getRoomStatus() {
		return this.roomStatus;
	}

	public void setRoomStatus(short roomStatus) {
		this.roomStatus = roomStatus;
	}
	
	
	/**
	 * 来源房间中间表id
	 */
	public static final String SRCOID = "srcoid";
	/**
	 * Kept as a plain string id, not an object reference, so it is not resolved or checked here.
	 */
	private String srcoid;

	public String getSrcoid() {
		return this.srcoid;
	}

	public void setSrcoid(String srcoid) {
		this.srcoid = srcoid;
	}

	// 所属父类
	private SaleRoomCountermandVO parent;

	/**
	 * Unlike the other properties, the parent has no name constant, and the link to the voucher
	 * exists only once setParent is called.
	 */
	public SaleRoomCountermandVO getParent() {
		return parent;
	}

	public void setParent(SaleRoomCountermandVO parent) {
		this.parent = parent;
	}

	
}
