/*
 * Describes one room row of a real-estate initialization voucher: the room, its land register
 * number, building, unit and floor codes, and build and inner areas, with a back-reference to the
 * owning LandInitializeVO. Every value is stored exactly as set, and nothing is derived from the
 * room.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/** 
* <p>标题：房屋初始化列表VO</p>
*/
    
@SuppressWarnings("serial")
public class LandInitializeLineVO extends HdVoucherDetailVO{
	
	public static final String ROOM = "room";
	private RoomVO room;
	
	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public static final String LANDREGISTERNUMBER = "landRegisterNumber";
	private String landRegisterNumber;
	
	public String getLandRegisterNumber() {
		return landRegisterNumber;
	}

	public void setLandRegisterNumber(String landRegisterNumber) {
		this.landRegisterNumber = landRegisterNumber;
	}

	public static final String BUILDING = "building";
	private String building;
	
	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public static final String UNITCODE = "unitCode";
	private String unitCode;
	
	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public static final String LAYERCODE = "layerCode";
	private String layerCode;
	
	public String getLayerCode() {
		return layerCode;
	}

	public void setLayerCode(String layerCode) {
		this.layerCode = layerCode;
	}

	/**
	 * Both areas are Strings here, while MeasureHouseAreaVO holds areas as BigDecimal, so any
	 * arithmetic on them needs a conversion first.
	 */
	public static final String BUILDAREA = "buildArea";
	private String buildArea;
	
	public String getBuildArea() {
		return buildArea;
	}

	public void setBuildArea(String buildArea) {
		this.buildArea = buildArea;
	}

	public static final String INNERAREA = "innerArea";
	private String innerArea;
	
	public String getInnerArea() {
		return innerArea;
	}

	public void setInnerArea(String innerArea) {
		this.innerArea = innerArea;
	}

	/**
	 * Back-reference to the header voucher. Unlike the other fields it has no name constant, and
	 * setParent only stores the reference.
	 */
	private LandInitializeVO parent;
	
	public LandInitializeVO getParent() {
		return parent;
	}

	public void setParent(LandInitializeVO parent) {
		this.parent = parent;
	}
}
