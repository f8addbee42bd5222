/*
 * Plain data holder for one detail line, extending HdBasicDataDetailVO: it points to a project,
 * building, room and room model, carries four BigDecimal values (build area, inner area, build
 * price, room amount), and links back to a parent SaleOpporunityTraceVO. Each public string
 * constant holds the name of the property declared beside it. BUILDINGAREA and BUILDINGPRICE hold
 * "buildArea" and "buildPrice", the field names, not the constants' own spelling. Accessors only
 * store and return what they are given: no value is checked or derived, so roomAmount is not
 * worked out from area and price here, and null is accepted everywhere.
 */
package org.evlaren.crm.customer.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 看房登记单子单据.
 */
public class StaySeeLineVO extends HdBasicDataDetailVO{

    /**
     * 项目.
     */
    public static final String PROJECT = "project";

    /**
     * 项目.
     */
    private ProjectVO project;

    /**
     * 楼栋.
     */
    public static final String BUILDING = "building";

    /**
     * 楼栋.
     */
    private BuildingVO building;

    /**
     * 房间.
     */
    public static final String ROOM = "room";

    /**
     * 房间.
     */
    private RoomVO room;

    /**
     * 房型.
     */
    public static final String ROOMMODEL = "roomModel";

    /**
     * 房型.
     */
    private RoomModelVO roomModel;

    /**
     * 建面.
     */
    public static final String BUILDINGAREA = "buildArea";

    /**
     * 建面.
     */
    private BigDecimal buildArea;

    /**
     * 套内面积.
     */
    public static final String INNERAREA = "innerArea";

    /**
     * 套内面积.
     */
    private BigDecimal innerArea;

    /**
     * 建筑单价.
     */
    public final static String BUILDINGPRICE = "buildPrice";

    /**
     * 建筑单价.
     */
    private BigDecimal buildPrice;

    /**
     * 房间金额.
     */
    public final static String ROOMAMOUNT = "roomAmount";

    /**
     * 房间金额.
     */
    private BigDecimal roomAmount;

    /**
     * Owning sale opportunity trace record of this line, set through setParent; unlike the fields
     * above, no constant names this property.
     */
    private SaleOpporunityTraceVO parent;

    /**
     * Read and written under the property name held by BUILDINGAREA, "buildArea".
     */
    public BigDecimal getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(BigDecimal buildArea) {
        this.buildArea = buildArea;
    }
    public SaleOpporunityTraceVO getParent() {
        return parent;
    }

    /**
     * Sets only this side of the link; nothing here adds the line to the parent's own line
     * collection.
     */
    public void setParent(SaleOpporunityTraceVO parent) {
        this.parent = parent;
    }

    /**
     * Getter method for property.
     * @return Property value.
     */
    public ProjectVO getProject() {
        return project;
    }

    /**
     * @param project .
     */
    public void setProject(ProjectVO project) {
        this.project = project;
    }

    /**
     * Getter method for property.
     * @return Property value.
     */
    public BuildingVO getBuilding() {
        return building;
    }

    /**
     * @param building .
     */
    public void setBuilding(BuildingVO building) {
        this.building = building;
    }

    /**
     * Getter method for property.
     * @return Property value.
     */
    public RoomVO getRoom() {
        return room;
    }

    /**
     * @param room .
     */
    public void setRoom(RoomVO room) {
        this.room = room;
    }

    /**
     * Getter method for property.
     * @return Property value.
     */
    public RoomModelVO getRoomModel() {
        return roomModel;
    }

    /**
     * @param roomModel .
     */
    public void setRoomModel(RoomModelVO roomModel) {
        this.roomModel = roomModel;
    }

    /**
     * Getter method for property.
     * @return Property value.
     */
    public BigDecimal getInnerArea() {
        return innerArea;
    }

    /**
     * @param innerArea .
     */
    public void setInnerArea(BigDecimal innerArea) {
        this.innerArea = innerArea;
    }

    /**
     * Returned as stored by setRoomAmount, not computed from buildArea and buildPrice.
     */
    public BigDecimal getRoomAmount() {
        return roomAmount;
    }

    /**
     * The property name is held by BUILDINGPRICE, "buildPrice".
     */
    public BigDecimal getBuildPrice() {
        return buildPrice;
    }

    public void setBuildPrice(BigDecimal buildPrice) {
        this.buildPrice = buildPrice;
    }

    public void setRoomAmount(BigDecimal roomAmount) {
        this.roomAmount = roomAmount;
    }
}
