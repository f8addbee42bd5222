/*
 * Detail line of a base-price document: one row for a building and a room. It holds build and
 * inner areas, low prices, unit prices, an amount, a remark and a valid date, plus a
 * back-reference to its BasePriceVO header. It also carries six short pricing settings (price
 * type, unit price type, both precisions and both rounding types) whose names match fields on the
 * header. No method here derives one value from another, so amounts and prices stay exactly as a
 * caller sets them.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class BasePriceLineVO extends HdVoucherDetailVO {
    public static final String BUILDING = "building";
    /**
     * Both building and room are held, and nothing here checks that the room belongs to the
     * building.
     */
    private BuildingVO building;
    public BuildingVO getBuilding() {
        return this.building;
    }
    public void setBuilding(BuildingVO building) {
        this.building = building;
    }
    public static final String BUILDAREA = "buildArea";
    /**
     * The BigDecimal fields start null, so arithmetic on an unset area or price throws
     * NullPointerException in the caller.
     */
    private BigDecimal buildArea;
    public BigDecimal getBuildArea() {
        return this.buildArea;
    }
    public void setBuildArea(BigDecimal buildArea) {
        this.buildArea = buildArea;
    }
    public static final String INNERAREA = "innerArea";
    private BigDecimal innerArea;
    public BigDecimal getInnerArea() {
        return this.innerArea;
    }
    public void setInnerArea(BigDecimal innerArea) {
        this.innerArea = innerArea;
    }
    public static final String BUILDLOWPRICE = "buildLowPrice";
    private BigDecimal buildLowPrice;
    public BigDecimal getBuildLowPrice() {
        return this.buildLowPrice;
    }
    public void setBuildLowPrice(BigDecimal buildLowPrice) {
        this.buildLowPrice = buildLowPrice;
    }
    public static final String INNERLOWPRICE = "innerLowPrice";
    private BigDecimal innerLowPrice;
    public BigDecimal getInnerLowPrice() {
        return this.innerLowPrice;
    }
    public void setInnerLowPrice(BigDecimal innerLowPrice) {
        this.innerLowPrice = innerLowPrice;
    }
    public static final String REMARK = "remark";
    private String remark;
    public String getRemark() {
        return this.remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public static final String VALIDDATE = "validDate";
    /**
     * This is java.sql.Date, so a java.util.Date must be converted before it can be passed in.
     */
    private Date validDate;
    public Date getValidDate() {
        return this.validDate;
    }
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
    public static final String ROOMLOWPRICE = "roomLowPrice";
    private BigDecimal roomLowPrice;
    public BigDecimal getRoomLowPrice() {
        return this.roomLowPrice;
    }
    public void setRoomLowPrice(BigDecimal roomLowPrice) {
        this.roomLowPrice = roomLowPrice;
    }
    public static final String ROOM = "room";
    private RoomVO room;
    public RoomVO getRoom() {
        return this.room;
    }
    public void setRoom(RoomVO room) {
        this.room = room;
    }
    public static final String BUILDUNITPRICE = "buildUnitPrice";
    private BigDecimal buildUnitPrice;
    public BigDecimal getBuildUnitPrice() {
        return this.buildUnitPrice;
    }
    public void setBuildUnitPrice(BigDecimal buildUnitPrice) {
        this.buildUnitPrice = buildUnitPrice;
    }
    public static final String INNERUNITPRICE = "innerUnitPrice";
    private BigDecimal innerUnitPrice;
    public BigDecimal getInnerUnitPrice() {
        return this.innerUnitPrice;
    }
    public void setInnerUnitPrice(BigDecimal innerUnitPrice) {
        this.innerUnitPrice = innerUnitPrice;
    }
    public static final String AMOUNT = "amount";
    private BigDecimal amount;
    public BigDecimal getAmount() {
        return this.amount;
    }
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    /**
     * Back-reference to the owning header. This class never sets it itself, so a line built on its
     * own has a null parent.
     */
    private BasePriceVO parent;
    public BasePriceVO getParent() {
        return this.parent;
    }
    public void setParent(BasePriceVO parent) {
        this.parent = parent;
    }
    public static final String PRICETYPE = "priceType";
    /**
     * Starts at -1 rather than Java's default 0, so a setting that was never assigned reads -1 and
     * can be told apart from an explicit 0. The same default holds for the five settings below.
     */
    private short priceType = -1;
    public short getPriceType() {
        return this.priceType;
    }
    public void setPriceType(short priceType) {
        this.priceType = priceType;
    }
    /**
     * These line settings are separate from the header fields of the same names. Nothing here
     * copies one to the other, so each keeps the value its own setter received.
     */
    public static final String UNITPRICETYPE = "unitPriceType";
    private short unitPriceType = -1;
    public short getUnitPriceType() {
        return this.unitPriceType;
    }
    public void setUnitPriceType(short unitPriceType) {
        this.unitPriceType = unitPriceType;
    }
    public static final String UNITPRICEPRECISION = "unitPricePrecision";
    private short unitPricePrecision = -1;
    public short getUnitPricePrecision() {
        return this.unitPricePrecision;
    }
    public void setUnitPricePrecision(short unitPricePrecision) {
        this.unitPricePrecision = unitPricePrecision;
    }
    public static final String AMOUNTPRECISION = "amountPrecision";
    private short amountPrecision = -1;
    public short getAmountPrecision() {
        return this.amountPrecision;
    }
    public void setAmountPrecision(short amountPrecision) {
        this.amountPrecision = amountPrecision;
    }
    public static final String UNITROUNDINGTYPE = "unitRoundingType";
    private short unitRoundingType = -1;
    public short getUnitRoundingType() {
        return this.unitRoundingType;
    }
    public void setUnitRoundingType(short unitRoundingType) {
        this.unitRoundingType = unitRoundingType;
    }
    /**
     * The constant is named ROUNDINGTYPE, but it holds amountRoundingType, the field's property
     * name. That is also the value of BasePriceVO.AMOUNTROUNDINGTYPE.
     */
    public static final String ROUNDINGTYPE = "amountRoundingType";
    private short amountRoundingType = -1;
    public short getAmountRoundingType() {
        return this.amountRoundingType;
    }
    public void setAmountRoundingType(short amountRoundingType) {
        this.amountRoundingType = amountRoundingType;
    }
}
