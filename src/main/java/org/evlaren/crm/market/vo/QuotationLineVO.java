/*
 * Holds one priced row of a quotation: a building or room, its gross and inner areas, low prices,
 * unit prices and the total amount, plus the same six pricing settings that QuotationVO carries.
 * Next to each field sits a public string constant that holds that field's property name. The row
 * points back to its owning QuotationVO through parent. QuotationVO keeps these rows in its
 * superclass under the key "quotationLine".
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * Extends HdVoucherDetailVO, so the row also has whatever detail-row state that superclass
 * defines; only the fields below are added here.
 */
public class QuotationLineVO extends HdVoucherDetailVO{
    //建筑物
    public static final String BUILDING = "building";
    /**
     * A row can hold a building, a room or both, because building and room are separate fields.
     * Nothing here requires either one to be set or checks that they agree.
     */
    private BuildingVO building;
    //建筑物面积
    public static final String BUILDAREA = "buildArea";
    private BigDecimal buildArea;
    //套内建筑面积
    public static final String INNERAREA = "innerArea";
    private BigDecimal innerArea;
    //建筑物最低价
    public static final String BUILDLOWPRICE = "buildLowPrice";
    private BigDecimal buildLowPrice;
    //套内面积最低价
    public static final String INNERLOWPRICE = "innerLowPrice";
    private BigDecimal innerLowPrice;
    //备注
    public static final String REMARK = "remark";
    private String remark;
    public static final String VALIDDATE = "validDate";
    /**
     * Validity date for this row alone. QuotationVO has its own validDate for the whole quotation,
     * and nothing here copies one into the other.
     */
    private Date validDate;
    //保留金额
    public static final String ROOMLOWPRICE = "roomLowPrice";
    private BigDecimal roomLowPrice;
    //房间
    public static final String ROOM = "room";
    private RoomVO room;
    //建筑单价
    public static final String BUILDUNITPRICE = "buildUnitPrice";
    private BigDecimal buildUnitPrice;
    //套内单价
    public static final String INNERUNITPRICE = "innerUnitPrice";
    private BigDecimal innerUnitPrice;
    //金额
    public static final String AMOUNT = "amount";
    /**
     * Stored as given. Nothing in this class works amount out from a unit price and an area.
     */
    private BigDecimal amount;
    /**
     *     价格类型
     */
    public static final String PRICETYPE = "priceType";
    /**
     * These six short settings start at -1 instead of Java's default 0. A setting that was never
     * assigned therefore reads as -1, which keeps it apart from a code of 0.
     */
    private short priceType = -1;
    /**
     * 单价类型
     */	
    public static final String UNITPRICETYPE = "unitPriceType";
    private short unitPriceType = -1;
    /**
     * 单价精度
     */
    public static final String UNITPRICEPRECISION = "unitPricePrecision";
    private short unitPricePrecision = -1;
    /**
     * 金额精度
     */
    public static final String AMOUNTPRECISION = "amountPrecision";
    private short amountPrecision = -1;
    /**
     * 单价舍入类型
     */
    public static final String UNITROUNDINGTYPE = "unitRoundingType";
    private short unitRoundingType = -1;
    /**
     * 金额舍入类型
     */	
    public static final String ROUNDINGTYPE = "amountRoundingType";
    /**
     * The property name for this field is held by ROUNDINGTYPE, whose name drops the amount prefix
     * that the field and its accessors use.
     */
    private short amountRoundingType = -1;
    /**
     * Back-reference to the owning quotation. It stays null until setParent is called and has no
     * property-name constant.
     */
    private QuotationVO parent;
    /**
     * Each accessor below only reads or writes its field. None checks a range, a precision or a
     * null, so callers must keep the values sensible themselves.
     */
    public short getPriceType() {
        return this.priceType;
    }
    public void setPriceType(short priceType) {
        this.priceType = priceType;
    }
    public short getUnitPriceType() {
        return this.unitPriceType;
    }
    public void setUnitPriceType(short unitPriceType) {
        this.unitPriceType = unitPriceType;
    }
    public short getUnitPricePrecision() {
        return this.unitPricePrecision;
    }
    public void setUnitPricePrecision(short unitPricePrecision) {
        this.unitPricePrecision = unitPricePrecision;
    }
    public short getAmountPrecision() {
        return this.amountPrecision;
    }
    public void setAmountPrecision(short amountPrecision) {
        this.amountPrecision = amountPrecision;
    }
    public short getUnitRoundingType() {
        return this.unitRoundingType;
    }
    public void setUnitRoundingType(short unitRoundingType) {
        this.unitRoundingType = unitRoundingType;
    }
    public short getAmountRoundingType() {
        return this.amountRoundingType;
    }
    public void setAmountRoundingType(short amountRoundingType) {
        this.amountRoundingType = amountRoundingType;
    }
    public RoomVO getRoom() {
        return room;
    }
    public void setRoom(RoomVO room) {
        this.room = room;
    }
    public BigDecimal getBuildUnitPrice() {
        return buildUnitPrice;
    }
    public void setBuildUnitPrice(BigDecimal buildUnitPrice) {
        this.buildUnitPrice = buildUnitPrice;
    }
    public BigDecimal getInnerUnitPrice() {
        return innerUnitPrice;
    }
    public void setInnerUnitPrice(BigDecimal innerUnitPrice) {
        this.innerUnitPrice = innerUnitPrice;
    }
    public BigDecimal getAmount() {
        return amount;
    }
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    public QuotationVO getParent() {
        return parent;
    }
    public void setParent(QuotationVO parent) {
        this.parent = parent;
    }
    public BigDecimal getBuildArea() {
        return buildArea;
    }
    public void setBuildArea(BigDecimal buildArea) {
        this.buildArea = buildArea;
    }
    public BuildingVO getBuilding() {
        return building;
    }
    public void setBuilding(BuildingVO building) {
        this.building = building;
    }
    public BigDecimal getBuildLowPrice() {
        return buildLowPrice;
    }
    public void setBuildLowPrice(BigDecimal buildLowPrice) {
        this.buildLowPrice = buildLowPrice;
    }
    public BigDecimal getInnerArea() {
        return innerArea;
    }
    public void setInnerArea(BigDecimal innerArea) {
        this.innerArea = innerArea;
    }
    public BigDecimal getInnerLowPrice() {
        return innerLowPrice;
    }
    public void setInnerLowPrice(BigDecimal innerLowPrice) {
        this.innerLowPrice = innerLowPrice;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public BigDecimal getRoomLowPrice() {
        return roomLowPrice;
    }
    public void setRoomLowPrice(BigDecimal roomLowPrice) {
        this.roomLowPrice = roomLowPrice;
    }
    public Date getValidDate() {
        return validDate;
    }
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
}
