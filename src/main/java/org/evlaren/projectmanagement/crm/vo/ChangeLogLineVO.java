/*
 * Detail line under a RoomVO recording one change to a room: the old name, build area and inner
 * area beside their new values, a source oid and a remark. All members are plain getters and
 * setters. Nothing here compares the old and new values or checks that they differ. Each field
 * except parent has a constant holding its exact name.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 房间属性变更日志(房间路径信息)
 *
 */
public class ChangeLogLineVO extends HdBasicDataDetailVO{

	public static final String ROOMNAME = "roomName";
	private String roomName;
	public static final String SRCOID = "srcoid";
	private String srcoid;
	public static final String REMARK = "remark";
	private String remark;
	public static final String BUILDAREA = "buildArea";
	/**
	 * Areas default to null, not zero, so readers must handle an unset old or new area as null.
	 */
	private BigDecimal buildArea;
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;
	public static final String NEWROOMNAME = "newRoomName";
	private String newRoomName;
	public static final String NEWBUILDAREA = "newBuildArea";
	private BigDecimal newBuildArea;
	public static final String NEWINNERAREA = "newInnerArea";
	private BigDecimal newInnerArea;
	/**
	 * Back-reference to the room the change belongs to; it has no name constant.
	 */
	private RoomVO parent;

	public String getRoomName() {
		return roomName;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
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
	public String getNewRoomName() {
		return newRoomName;
	}
	public void setNewRoomName(String newRoomName) {
		this.newRoomName = newRoomName;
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
	public RoomVO getParent() {
		return parent;
	}
	public void setParent(RoomVO parent) {
		this.parent = parent;
	}
	public String getSrcoid() {
		return srcoid;
	}
	public void setSrcoid(String srcoid) {
		this.srcoid = srcoid;
	}

}
