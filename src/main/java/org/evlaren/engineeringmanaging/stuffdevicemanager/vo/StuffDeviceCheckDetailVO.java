/*
 * Holds one item row of a stuff/device check voucher: the supplied item, its unit, price, ordered
 * and checked quantities, total money, flags and the row's own check outcome, plus a link back to
 * the owning StuffDeviceCheckVO. Every value is kept exactly as set, and no accessor computes,
 * validates or converts anything. Each public String constant holds the exact name of the field it
 * precedes, so renaming a field means changing its constant as well.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class StuffDeviceCheckDetailVO extends HdVoucherDetailVO {
    public static final String SUPPLYNAME = "supplyName";
    private SupplyVO supplyName;
    public static final String STANDARD = "standard";
    private String standard;
    public static final String UNIT = "unit";
    private MeasureUnitVO unit;
    public static final String PRICE = "price";
    private BigDecimal price;
    public static final String ORDERAMOUNT = "orderAmount";
    private BigDecimal orderAmount;
    public static final String CHECKAMOUNT = "checkAmount";
    /**
     * checkAmount is kept apart from orderAmount; nothing here compares the two or derives one
     * from the other.
     */
    private BigDecimal checkAmount;
    public static final String TOTALMONEY = "totalMoney";
    /**
     * totalMoney is stored as given and is not derived from price and checkAmount. With price 2.50
     * and checkAmount 4, totalMoney stays at its old value, or null, until setTotalMoney is called
     * with 10.00.
     */
    private BigDecimal totalMoney;
    public static final String REMARK = "remark";
    private String remark;
    public static final String CONTRACT = "contract";
    private boolean contract;
    public static final String SPECIFYBRAND = "specifyBrand";
    private boolean specifyBrand;
    public static final String CHECKPRICE = "checkPrice";
    private boolean checkPrice;
    public static final String CHECKWAY = "checkWay";
    /**
     * checkWay starts at -1 rather than the short default 0, so a row whose setter never ran reads
     * -1, which can be told apart from an explicit 0.
     */
    private short checkWay = -1;
    public static final String CHECKRESULT = "checkResult";
    /**
     * This row-level result also starts at -1 and is independent of the checkResult field on
     * StuffDeviceCheckVO; setting one leaves the other unchanged.
     */
    private short checkResult = -1;
    public static final String QUALRATE = "qualRate";
    private BigDecimal qualRate;

    public short getCheckWay() {
        return checkWay;
    }

    public void setCheckWay(short checkWay) {
        this.checkWay = checkWay;
    }

    public short getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(short checkResult) {
        this.checkResult = checkResult;
    }

    public BigDecimal getQualRate() {
        return qualRate;
    }

    public void setQualRate(BigDecimal qualRate) {
        this.qualRate = qualRate;
    }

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

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getCheckAmount() {
        return checkAmount;
    }

    public void setCheckAmount(BigDecimal checkAmount) {
        this.checkAmount = checkAmount;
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
     * Back-reference to the owning check voucher. setParent only stores the reference and does not
     * touch the parent's stuffDeviceCheckDetail collection.
     */
    private StuffDeviceCheckVO parent;

    public StuffDeviceCheckVO getParent() {
        return parent;
    }

    public void setParent(StuffDeviceCheckVO parent) {
        this.parent = parent;
    }
}
