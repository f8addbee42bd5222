/*
 * Records one room's area change inside an AdjustRoomAreaVO: the room and its building, the build
 * and inner areas before and after, a remark, and a compensation status with a related line id.
 * All members are plain accessors. The class computes no difference between old and new areas and
 * does not check that the room belongs to the building, so whoever fills the line must keep these
 * consistent.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.IRoomVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * Implementing IRoomVO lets this line be passed wherever that interface is expected.
 */
public class AdjustRoomAreaLineVO extends HdVoucherDetailVO implements IRoomVO{
    public static final String ROOM = "room";
   	 private RoomVO room;
   	 
    public static final String BUILDING = "building";
   	 private BuildingVO building;
   	 
    public static final String OLDBUILDAREA = "oldBuildArea";
   	 /**
   	  * Old and new areas are separate nullable BigDecimal fields; none is copied or defaulted from
   	  * the room.
   	  */
   	 private BigDecimal oldBuildArea;
   	 
    public static final String OLDINNERAREA = "oldInnerArea";
   	 private BigDecimal oldInnerArea;
   	 
    public static final String NEWBUILDAREA = "newBuildArea";
   	 private BigDecimal newBuildArea;
   	 
    public static final String NEWINNERAREA = "newInnerArea";
   	 private BigDecimal newInnerArea;
   	 
    public static final String REMARK = "remark";
   	 private String remark;
   	 
    public static final String AREACOMPENSATIONSTATUS = "areaCompensationStatus";
   	 /**
   	  * Stored as free text; no set of allowed values is checked here.
   	  */
   	 private String areaCompensationStatus;
   	 
    public static final String AREACOMPENSATIONLINEOID = "areaCompensationLineOid";
   	 /**
   	  * Holds the related line only as a string id, not as an object, so resolving it is left to
   	  * callers.
   	  */
   	 private String areaCompensationLineOid;
   	 
	public RoomVO getRoom() {
		return room;
	}
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	public BuildingVO getBuilding() {
		return building;
	}
	public void setBuilding(BuildingVO building) {
		this.building = building;
	}
	public BigDecimal getOldBuildArea() {
		return oldBuildArea;
	}
	public void setOldBuildArea(BigDecimal oldBuildArea) {
		this.oldBuildArea = oldBuildArea;
	}
	public BigDecimal getOldInnerArea() {
		return oldInnerArea;
	}
	public void setOldInnerArea(BigDecimal oldInnerArea) {
		this.oldInnerArea = oldInnerArea;
	}
	public BigDecimal getNewBuildArea() {
		return newBuildArea;
	}
	public void setNewBuildArea(BigDecimal newBuildArea) {
		this.newBuildArea = newBuildArea;
	}
	public BigDecimal getNewInnerArea() {
		return newInnerArea;
	}
	public void setNewInnerArea(BigDecimal newInnerArea) {
		this.newInnerArea = newInnerArea;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getAreaCompensationStatus() {
		return areaCompensationStatus;
	}
	public void setAreaCompensationStatus(String areaCompensationStatus) {
		this.areaCompensationStatus = areaCompensationStatus;
	}
	public String getAreaCompensationLineOid() {
		return areaCompensationLineOid;
	}
	public void setAreaCompensationLineOid(String areaCompensationLineOid) {
		this.areaCompensationLineOid = areaCompensationLineOid;
	}
	public AdjustRoomAreaVO getParent() {
		return parent;
	}
	public void setParent(AdjustRoomAreaVO parent) {
		this.parent = parent;
	}
	/**
	 * Back-reference to the owning AdjustRoomAreaVO, set through setParent.
	 */
	private AdjustRoomAreaVO parent;
   	 
   	}
