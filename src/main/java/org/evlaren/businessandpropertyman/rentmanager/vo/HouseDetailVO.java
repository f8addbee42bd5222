/*
 * Row of a rent voucher that describes one room being leased and links one RoomVO to a
 * RentSignningVO parent. Rent money, the current certificate area, the already rented area and the
 * area leased this time are stored fields. Building name, building area, inner area and rentable
 * area are instead read from the linked room on each call, so their setters store values that
 * these getters never return. A missing room yields zero or an empty string instead of an
 * exception.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 租金单中的房屋详细信息。
 * 
 */
public class HouseDetailVO extends HdVoucherDetailVO {

    /** 房屋ID */
    public static final String HOUSEID = "houseID";
    /**
     * The linked room; the derived getters below all depend on it, so setting or replacing it
     * changes what they return.
     */
    private RoomVO houseID;
    /** 租金 */
    public static final String RENTMONEY = "rentMoney";
    /**
     * These two amounts are plain stored values and stay null until set; nothing here derives them
     * from the room.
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

    /**
     * Owning contract header; it is null until setParent is called.
     */
    private RentSignningVO parent;

    /**
     * @return the houseID
     */
    public RoomVO getHouseID() {
        return houseID;
    }

    /**
     * @param houseID
     *            the houseID to set
     */
    public void setHouseID(RoomVO houseID) {
        this.houseID = houseID;
    }

    /**
     * @return the rentMoney
     */
    public BigDecimal getRentMoney() {
        return rentMoney;
    }

    /**
     * @param rentMoney
     *            the rentMoney to set
     */
    public void setRentMoney(BigDecimal rentMoney) {
        this.rentMoney = rentMoney;
    }

    /**
     * @return the currentRentArea
     */
    public BigDecimal getCurrentRentArea() {
        return currentRentArea;
    }

    /**
     * @param currentRentArea
     *            the currentRentArea to set
     */
    public void setCurrentRentArea(BigDecimal currentRentArea) {
        this.currentRentArea = currentRentArea;
    }

    /**
     * Returns the room's build area instead of the buildingArea field. With no room it returns
     * ZERO, but a null area from an attached room is passed through unchanged.
     */
    public BigDecimal getBuildingArea() {
        if (this.houseID != null) {
            return this.houseID.getBuildArea();
        } else {
            return BigDecimal.ZERO;
        }
    }

    public void setBuildingArea(BigDecimal buildingArea) {
        this.buildingArea = buildingArea;
    }

    /**
     * Returns the room's building name, or "" when either the room or its building is missing; for
     * example, a room with no building yields "" and not null.
     */
    public String getBuilding() {
        if (this.houseID == null) {
            return "";
        } else if (this.houseID.getBuilding() == null) {
            return "";
        } else {
            return this.houseID.getBuilding().getName();
        }
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    /**
     * Returns the room's inner area, or ZERO when no room is set; as with getBuildingArea, a null
     * inner area from an attached room is passed through unchanged.
     */
    public BigDecimal getInnerArea() {
        if (this.houseID != null) {
            return this.houseID.getInnerArea();
        } else {
            return BigDecimal.ZERO;
        }
    }

    public void setInnerArea(BigDecimal innerArea) {
        this.innerArea = innerArea;
    }

    /**
     * The rented area is a stored field, unlike the rentable area below, which is read from the
     * room.
     */
    public BigDecimal getRentedArea() {
        return rentedArea;
    }

    public void setRentedArea(BigDecimal rentedArea) {
        this.rentedArea = rentedArea;
    }

    /**
     * Guards both the room and its rent area, so it never returns null: no room gives ZERO, and a
     * room whose rent area is null also gives ZERO.
     */
    public BigDecimal getRentArea() {
        if (this.houseID != null && this.houseID.getRentArea() != null) {
            return this.houseID.getRentArea();
        } else {
            return BigDecimal.ZERO;
        }
    }

    public void setRentArea(BigDecimal rentArea) {
        this.rentArea = rentArea;
    }

    /**
     * The area leased this time is stored as set and is not checked here against getRentArea or
     * getRentedArea.
     */
    public BigDecimal getRentingArea() {
        return rentingArea;
    }

    public void setRentingArea(BigDecimal rentingArea) {
        this.rentingArea = rentingArea;
    }

    /**
     * @return the parent
     */
    public RentSignningVO getParent() {
        return parent;
    }

    /**
     * @param parent
     *            the parent to set
     */
    public void setParent(RentSignningVO parent) {
        this.parent = parent;
    }

}
