/*
 * Holds one material row of a supply unsubscribe voucher. The row records the material identity
 * and type, model and measure unit. It also keeps contract and order prices, ordered and checked
 * quantities, the quantities and money being returned, remarks and a supply reference. Every
 * member is a plain field with a getter and setter, and no method computes or checks one value
 * from another. Any consistency between quantities, prices and money is therefore left to the code
 * that fills the row. The parent reference ties the row to the voucher that owns it.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class SupplyUnsubscribeLineVO extends HdVoucherDetailVO {
    /**
     * Each constant spells the name of the field declared right after it, for access to the
     * property by string.
     */
    public final static String MATERIALCODE = "materialCode";
    private String materialCode;
    public final static String MATERIALNAME = "materialName";
    private String materialName;
    public final static String SUPPLYTYPE = "supplyType";
    private SupplyTypeVO supplyType;
    public final static String MODEL = "model";
    private String model;
    public final static String UNIT = "unit";
    /**
     * The measure unit is stored as an object, not a number, unlike the price and quantity fields
     * that follow.
     */
    private MeasureUnitVO unit;
    public final static String CONTRACTPRICE = "contractPrice";
    /**
     * Contract price and order price are kept side by side, and neither is derived from the other
     * here.
     */
    private BigDecimal contractPrice;
    public final static String ORDERPRICE = "orderPrice";
    private BigDecimal orderPrice;
    public final static String ORDERMONEY = "orderMoney";
    private BigDecimal orderMoney;
    public final static String ORDERNUMBER = "orderNumber";
    private BigDecimal orderNumber;
    public final static String CHECKNUMBER = "checkNumber";
    private BigDecimal checkNumber;
    public final static String THISUNSUBSCRIBENUMBER = "thisUnsubscribeNumber";
    /**
     * This field and unsubscribeNumber are separate, and setting one leaves the other unchanged;
     * nothing here keeps them in step.
     */
    private BigDecimal thisUnsubscribeNumber;
    public final static String UNSUBSCRIBENUMBER = "unsubscribeNumber";
    private BigDecimal unsubscribeNumber;
    public final static String UNSUBSCRIBEMONEY = "unsubscribeMoney";
    /**
     * Money is stored, not computed: a quantity of 10 at an order price of 3.50 does not by itself
     * set this to 35.00.
     */
    private BigDecimal unsubscribeMoney;
    public final static String REMARKS = "remarks";
    private String remarks;
    public final static String CODE = "code";
    /**
     * This holds a SupplyVO object, while materialCode and materialName are separate plain
     * strings; nothing here copies values between them.
     */
    private SupplyVO code;

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public SupplyTypeVO getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(SupplyTypeVO supplyType) {
        this.supplyType = supplyType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public MeasureUnitVO getUnit() {
        return unit;
    }

    public void setUnit(MeasureUnitVO unit) {
        this.unit = unit;
    }

    public BigDecimal getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(BigDecimal contractPrice) {
        this.contractPrice = contractPrice;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public BigDecimal getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(BigDecimal orderNumber) {
        this.orderNumber = orderNumber;
    }

    public BigDecimal getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(BigDecimal checkNumber) {
        this.checkNumber = checkNumber;
    }

    public BigDecimal getThisUnsubscribeNumber() {
        return thisUnsubscribeNumber;
    }

    public void setThisUnsubscribeNumber(BigDecimal thisUnsubscribeNumber) {
        this.thisUnsubscribeNumber = thisUnsubscribeNumber;
    }

    public BigDecimal getUnsubscribeNumber() {
        return unsubscribeNumber;
    }

    public void setUnsubscribeNumber(BigDecimal unsubscribeNumber) {
        this.unsubscribeNumber = unsubscribeNumber;
    }

    public BigDecimal getUnsubscribeMoney() {
        return unsubscribeMoney;
    }

    public void setUnsubscribeMoney(BigDecimal unsubscribeMoney) {
        this.unsubscribeMoney = unsubscribeMoney;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public SupplyVO getCode() {
        return code;
    }

    public void setCode(SupplyVO code) {
        this.code = code;
    }

    /**
     * Back reference to the owning unsubscribe voucher; it stays null until setParent is called.
     */
    private SupplyUnsubscribeVO parent;

    public SupplyUnsubscribeVO getParent() {
        return parent;
    }

    public void setParent(SupplyUnsubscribeVO parent) {
        this.parent = parent;
    }
}
