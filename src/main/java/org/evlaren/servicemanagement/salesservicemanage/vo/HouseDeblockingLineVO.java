/*
 * Holds one room row of a HouseDeblockingVO voucher: a RoomVO reference plus descriptive room data
 * stored as text. It computes nothing; each constant names the field after it, and parent links
 * back to the header.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 房间资料VO类 该类负责thouse_deblocking_line数据表记录
 */
public class HouseDeblockingLineVO extends HdVoucherDetailVO {
	public static final String BUILDING = "building";
	/**
	 * building is a plain String here, not a BuildingVO as in the other detail rows.
	 */
	private String building;

	public static final String HOUSEID = "houseID";
	/**
	 * houseID holds a RoomVO object rather than a String.
	 */
	private RoomVO houseID;

	public static final String ROOMMODEL = "roomModel";
	private String roomModel;

	public static final String ROOMFLOOR = "roomFloor";
	private String roomFloor;

	public static final String ROOMUNIT = "roomUnit";
	private String roomUnit;

	public static final String ORIENTATIONS = "orientations";
	private String orientations;

	public static final String ROOMTOTALAREA = "roomTotalArea";
	/**
	 * Both areas are Strings, so any text is accepted, and arithmetic or numeric comparison needs
	 * parsing first.
	 */
	private String roomTotalArea;

	public static final String INNERAREA = "innerArea";
	private String innerArea;

	private HouseDeblockingVO parent;// 主单引用

	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public RoomVO getHouseID() {
		return houseID;
	}

	public void setHouseID(RoomVO houseID) {
		this.houseID = houseID;
	}

	public String getRoomModel() {
		return roomModel;
	}

	public void setRoomModel(String roomModel) {
		this.roomModel = roomModel;
	}

	public String getRoomFloor() {
		return roomFloor;
	}

	public void setRoomFloor(String roomFloor) {
		this.roomFloor = roomFloor;
	}

	public String getRoomUnit() {
		return roomUnit;
	}

	public void setRoomUnit(String roomUnit) {
		this.roomUnit = roomUnit;
	}

	public String getOrientations() {
		return orientations;
	}

	public void setOrientations(String orientations) {
		this.orientations = orientations;
	}

	public String getRoomTotalArea() {
		return roomTotalArea;
	}

	public void setRoomTotalArea(String roomTotalArea) {
		this.roomTotalArea = roomTotalArea;
	}

	public String getInnerArea() {
		return innerArea;
	}

	public void setInnerArea(String innerArea) {
		this.innerArea = innerArea;
	}

	public HouseDeblockingVO getParent() {
		return parent;
	}

	public void setParent(HouseDeblockingVO parent) {
		this.parent = parent;
	}

}
