/*
 * Row of a standard room price sheet that names a building, a room, a rent status, a rent measure
 * area and a fee item, together with a unit price, two short codes, a total and a remark. It
 * points back to its MoenyPriceVO header. Every value is stored exactly as set, with no derived
 * getters.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 房屋标准单价表体。
 * 
 */
public class MoenyPriceLineVO extends HdVoucherDetailVO {
    /** 楼幢 */
    public static final String BUILDING = "building";
    /**
     * The building and the room are stored independently, so nothing here makes sure the room
     * belongs to the building.
     */
    private BuildingVO building;
    /** 房间 */
    public static final String ROOM = "room";
    private RoomVO room;
    /** 出租状况 */
    public static final String RENTSTATUS = "rentStatus";
    /**
     * A plain int, so it reads 0 until set and can never be null.
     */
    private int rentStatus;
    /** 租金口径面积 */
    public static final String RENTMEASURE = "rentmeasure";
    /**
     * Area used for rent; it stays null until set.
     */
    private BigDecimal rentmeasure;
    /** 费项 */
    public static final String MONEYNAME = "moneyName";
    private MoneyNameVO moneyName;
    /** 单价 */
    public static final String UNITPRICE = "unitPrice";
    /**
     * Unlike FeeStandLineVO, the unit price and total start as null here, not zero, so callers
     * must check for null before doing arithmetic.
     */
    private BigDecimal unitPrice;
    /** 计费单位 */
    public static final String MEASUREMENT = "measurement";
    /**
     * Both codes start at -1 until set, in the same way as in FeeStandLineVO.
     */
    private short measurement = -1;
    /** 单位时间 */
    public static final String UNITTIME = "unitTime";
    private short unitTime = -1;
    /** 总金额 */
    public static final String TOTALMONEY = "totalMoney";
    /**
     * Stored as given; it is not computed from unitPrice and rentmeasure in this class.
     */
    private BigDecimal totalMoney;
    /** 备注 */
    public static final String REMARK = "remark";
    private String remark;
    /**
     * Owning price sheet header; it is null until setParent is called.
     */
    private MoenyPriceVO parent;

    public BuildingVO getBuilding() {
        return building;
    }

    public void setBuilding(BuildingVO building) {
        this.building = building;
    }

    public RoomVO getRoom() {
        return room;
    }

    public void setRoom(RoomVO room) {
        this.room = room;
    }

    public int getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(int rentStatus) {
        this.rentStatus = rentStatus;
    }

    public BigDecimal getRentmeasure() {
        return rentmeasure;
    }

    public void setRentmeasure(BigDecimal rentmeasure) {
        this.rentmeasure = rentmeasure;
    }

    public MoneyNameVO getMoneyName() {
        return moneyName;
    }

    public void setMoneyName(MoneyNameVO moneyName) {
        this.moneyName = moneyName;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public short getMeasurement() {
        return measurement;
    }

    public void setMeasurement(short measurement) {
        this.measurement = measurement;
    }

    public short getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(short unitTime) {
        this.unitTime = unitTime;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MoenyPriceVO getParent() {
        return parent;
    }

    public void setParent(MoenyPriceVO parent) {
        this.parent = parent;
    }

}
