/*
 * Holds one item row of a stuff/device order: the supplied item, its unit, quantity, unit price,
 * total, remark, three flags and a link to the owning StuffDeviceOrderVO. Its fields match the
 * order-related part of StuffDeviceCheckDetailVO, but the quantity is called amount and the total
 * is called total. Every accessor stores or returns a value with no computation, and each String
 * constant equals the name of the field it precedes.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class StuffDeviceOrderDetailVO extends HdVoucherDetailVO {
    public static final String SUPPLYNAME = "supplyName";
    private SupplyVO supplyName;
    public static final String STANDARD = "standard";
    private String standard;
    public static final String AMOUNT = "amount";
    /**
     * amount is a BigDecimal, so fractional quantities are kept exactly.
     */
    private BigDecimal amount;
    public static final String UNIT = "unit";
    private MeasureUnitVO unit;
    public static final String PRICE = "price";
    private BigDecimal price;
    public static final String TOTAL = "total";
    /**
     * total is stored as given and is not computed from price and amount. With price 3 and amount
     * 5, total keeps its old value, or null, until setTotal is called with 15.
     */
    private BigDecimal total;
    public static final String REMARK = "remark";
    private String remark;
    public static final String CONTRACT = "contract";
    /**
     * contract, specifyBrand and checkPrice are independent flags that are false on a new row.
     */
    private boolean contract;
    public static final String SPECIFYBRAND = "specifyBrand";
    private boolean specifyBrand;
    public static final String CHECKPRICE = "checkPrice";
    private boolean checkPrice;

    public SupplyVO getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(SupplyVO supplyName) {
        this.supplyName = supplyName;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public MeasureUnitVO getUnit() {
        return unit;
    }

    public void setUnit(MeasureUnitVO unit) {
        this.unit = unit;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isContract() {
        return contract;
    }

    public void setContract(boolean contract) {
        this.contract = contract;
    }

    public boolean isSpecifyBrand() {
        return specifyBrand;
    }

    public void setSpecifyBrand(boolean specifyBrand) {
        this.specifyBrand = specifyBrand;
    }

    public boolean isCheckPrice() {
        return checkPrice;
    }

    public void setCheckPrice(boolean checkPrice) {
        this.checkPrice = checkPrice;
    }

    /**
     * Back-reference to the owning order; setParent only stores it and does not change any
     * collection on the parent.
     */
    private StuffDeviceOrderVO parent;

    public StuffDeviceOrderVO getParent() {
        return parent;
    }

    public void setParent(StuffDeviceOrderVO parent) {
        this.parent = parent;
    }
}
