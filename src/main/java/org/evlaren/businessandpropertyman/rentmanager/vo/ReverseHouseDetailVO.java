/*
 * Holds one house row of a lease change: the room, the rent, several area figures, the building
 * text and the oid of the contract row it revises, plus a reference back to the change header.
 * Each public String constant spells the name of the field that follows it, so a field and its
 * constant must be renamed together. The getters and setters only store and return values, and
 * nothing here relates the area figures to one another.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 租赁合同变更(RentSignReverseWHVO)中的房屋明细: a copy of a contract's HouseDetailVO.
 * beforeOid holds the oid of the contract line it revises; empty for a new line.
 */
public class ReverseHouseDetailVO extends HdVoucherDetailVO {

    /** 房屋ID */
    public static final String HOUSEID = "houseID";
    /**
     * This holds a whole RoomVO, not just an id, and getHouseID returns that same object.
     */
    private RoomVO houseID;
    /** 租金 */
    public static final String RENTMONEY = "rentMoney";
    /**
     * Like every BigDecimal field here, this stays null until it is set, so code that sums rents
     * or areas across rows must allow for null.
     */
    private BigDecimal rentMoney;
    /** 当前证载面积 */
    public static final String CURRENTRENTAREA = "currentRentArea";
    private BigDecimal currentRentArea;
    /** 建筑面积 */
    public static final String BUILDINGAREA = "buildingArea";
    private BigDecimal buildingArea;
    /** 楼号 */
    public static final String BUILDING = "building";
    private String building;
    /** 套内面积 */
    public static final String INNERAREA = "innerArea";
    private BigDecimal innerArea;
    /** 已出租面积 */
    public static final String RENTEDAREA = "rentedArea";
    private BigDecimal rentedArea;
    /** 可出租面积 */
    public static final String RENTAREA = "rentArea";
    private BigDecimal rentArea;
    /** 本次出租面积 */
    public static final String RENTINGAREA = "rentingArea";
    private BigDecimal rentingArea;
    /** 原合同房屋明细行 */
    public static final String BEFOREOID = "beforeOid";
    private String beforeOid;

    /**
     * Reference back to the header that owns this row. Unlike the other fields, it has no public
     * name constant. setParent only assigns it and does not add this row to the header's lines.
     */
    private RentSignReverseWHVO parent;

    public RoomVO getHouseID() {
        return houseID;
    }

    public void setHouseID(RoomVO houseID) {
        this.houseID = houseID;
    }

    public BigDecimal getRentMoney() {
        return rentMoney;
    }

    public void setRentMoney(BigDecimal rentMoney) {
        this.rentMoney = rentMoney;
    }

    public BigDecimal getCurrentRentArea() {
        return currentRentArea;
    }

    public void setCurrentRentArea(BigDecimal currentRentArea) {
        this.currentRentArea = currentRentArea;
    }

    public BigDecimal getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(BigDecimal buildingArea) {
        this.buildingArea = buildingArea;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public BigDecimal getInnerArea() {
        return innerArea;
    }

    public void setInnerArea(BigDecimal innerArea) {
        this.innerArea = innerArea;
    }

    public BigDecimal getRentedArea() {
        return rentedArea;
    }

    public void setRentedArea(BigDecimal rentedArea) {
        this.rentedArea = rentedArea;
    }

    public BigDecimal getRentArea() {
        return rentArea;
    }

    public void setRentArea(BigDecimal rentArea) {
        this.rentArea = rentArea;
    }

    public BigDecimal getRentingArea() {
        return rentingArea;
    }

    public void setRentingArea(BigDecimal rentingArea) {
        this.rentingArea = rentingArea;
    }

    public String getBeforeOid() {
        return beforeOid;
    }

    public void setBeforeOid(String beforeOid) {
        this.beforeOid = beforeOid;
    }

    public RentSignReverseWHVO getParent() {
        return parent;
    }

    public void setParent(RentSignReverseWHVO parent) {
        this.parent = parent;
    }
}
