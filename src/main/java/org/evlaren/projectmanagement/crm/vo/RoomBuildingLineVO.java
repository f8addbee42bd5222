/*
 * Records one building entry under a room: the building, its presale date, a property type, a room
 * quantity and a structure string. Each field has a plain getter and setter, and the line links
 * back to its RoomVO through parent. The presale date uses java.sql.Date, and each public constant
 * holds the exact field name.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 房间楼栋分录VO
 */
public class RoomBuildingLineVO extends HdVoucherDetailVO {

	/**
	 * 楼栋
	 */
    public static final String BUILDING = "building";
	/**
	 * Null until set. Only the BuildingVO reference is stored here, with no copy of its data.
	 */
	private BuildingVO building;
	
	/**
	 * 预售日期
	 */
    public static final String PRESELLDATE = "presellDate";
    private Date presellDate;
    
	/**
	 * 物业类型
	 */
    public static final String PROPERTYTYPE = "propertyType";
    private String propertyType;
    
	/**
	 * 房间数量
	 */
    public static final String ROOMQUANTITY = "roomQuantity";
    /**
     * A plain int that defaults to 0. No check keeps it non-negative.
     */
    private int roomQuantity;
    
	/**
	 * 房间结构
	 */
    public static final String STRUCTURE = "structure";
    private String structure;
    
	/**
	 * 所属房间
	 */
    private RoomVO parent;

	public BuildingVO getBuilding() {
		return building;
	}
	public void setBuilding(BuildingVO building) {
		this.building = building;
	}
	public Date getPresellDate() {
		return presellDate;
	}
	public void setPresellDate(Date presellDate) {
		this.presellDate = presellDate;
	}
	public String getPropertyType() {
		return propertyType;
	}
	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}
	public int getRoomQuantity() {
		return roomQuantity;
	}
	public void setRoomQuantity(int roomQuantity) {
		this.roomQuantity = roomQuantity;
	}
	public String getStructure() {
		return structure;
	}
	public void setStructure(String structure) {
		this.structure = structure;
	}
	/**
	 * Back reference to the owning RoomVO. It has no name constant and is null until setParent is
	 * called.
	 */
	public RoomVO getParent() {
		return parent;
	}
	public void setParent(RoomVO parent) {
		this.parent = parent;
	}
}
