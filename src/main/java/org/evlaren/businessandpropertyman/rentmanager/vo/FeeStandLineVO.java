/*
 * Fee standard row belonging to a RentSignningVO that describes how one fee item is charged. It
 * holds a unit price, quantity and total, several short codes for measurement, time unit, pay
 * cycle, charging type, model, unit and reduction, plus a start and end date. Most numeric fields
 * start with non-null defaults rather than Java's: amounts start at BigDecimal.ZERO, codes at -1
 * and counts at 0. The fee name is not stored for reading but derived from the linked
 * FeeStandardDefineVO, and the row can also point to a RentMoneyDiscountAppVO.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 费标明细表。
 * 
 */
public class FeeStandLineVO extends HdVoucherDetailVO {
    /** 费项 */
    public static final String FEESTANDARDD = "feeStandardd";
    private FeeStandardDefineVO feeStandardd;
    /** 引用标准价格 */
    public static final String REFERSTANDARD = "referStandard";
    /**
     * Both flags start false; they are stored exactly as set and are not checked here against the
     * other fields.
     */
    private boolean referStandard = false;
    /** 代理计费 */
    public static final String PROXY = "proxy";
    private boolean proxy = false;

    /** 单价 */
    public static final String UNITPRICE = "unitPrice";
    /**
     * Starts at BigDecimal.ZERO, so a fresh row returns zero instead of null, but
     * setUnitPrice(null) is accepted and makes the getter return null.
     */
    private BigDecimal unitPrice = BigDecimal.ZERO;
    /** 计量单位 */
    public static final String MEASUREMENT = "measurement";
    /**
     * Holds -1 until a setter stores another code; code that reads it must not treat -1 as a valid
     * measurement.
     */
    private short measurement = -1;
    /** 单位时间 */
    public static final String UNITTIME = "unitTime";
    private short unitTime = -1;
    /** 数量 */
    public static final String NUMBER = "number";
    /**
     * Quantity and total both start at zero, and totalMoney is stored as given, not computed from
     * unitPrice times number here.
     */
    private BigDecimal number = BigDecimal.ZERO;
    /** 缴费周期 */
    public static final String PAYCYCLE = "payCycle";
    /**
     * Pay cycle and charging type, like the other short codes in this class, keep the -1 start
     * value until a setter stores another one.
     */
    private short payCycle = -1;
    /** 总金额 */
    public static final String TOTALMONEY = "totalMoney";
    private BigDecimal totalMoney = BigDecimal.ZERO;
    /** 计费方式 */
    public static final String CYCLETYPE = "cycleType";
    private short cycleType = -1;
    /** 计费时间 */
    public static final String CHARGINGDATE = "chargingDate";
    /**
     * Both dates are java.sql.Date, not java.util.Date, so callers holding a java.util.Date must
     * convert it before calling the setters; both stay null until set.
     */
    private Date chargingDate;
    /** 计费结束日期 */
    public static final String ENDDATE = "endDate";
    private Date endDate;
    /** 计费模式 */
    public static final String FEESTANDARDMODEL = "feeStandardModel";
    private short feeStandardModel = -1;
    /** 计费单位 */
    public static final String FEESTANDARDUNII = "feeStandardUnit";
    /**
     * The constant's name differs in spelling from the field, but its value "feeStandardUnit"
     * matches the field name exactly.
     */
    private short feeStandardUnit = -1;
    /** 计费数量 */
    public static final String FEESTANDARDNUM = "feeStandardNum";
    /**
     * Count that goes with feeStandardModel and feeStandardUnit; it starts at 0, and no range
     * check is made.
     */
    private int feeStandardNum = 0;
    /** 备注 */
    public static final String REMARK = "remark";
    private String remark;
    /**
     * Owning contract header; it stays null until setParent links the row to it.
     */
    private RentSignningVO parent;
    /** 减免方式 */
    public static final String REDUCEDMODE = "reducedMode";
    /**
     * Reduction mode and unit start at -1, and the reduction count at 0, until set.
     */
    private short reducedMode = -1;
    /** 减免数量 */
    public static final String REDUCEDNUM = "reducedNum";
    private int reducedNum = 0;
    /** 单位 */
    public static final String REDUCEUNIT = "reduceUnit";
    private short reduceUnit = -1;
    /** 费项名称 */
    private String feeName;
    /**
     * 租金折扣申请单
     */
    public static final String RENTMONEYDISCOUNTAPP = "rentMoneyDiscountApp";
    /**
     * Optional link to a rent discount application; it stays null when no discount applies or
     * until set.
     */
    private RentMoneyDiscountAppVO rentMoneyDiscountApp;

    public FeeStandardDefineVO getFeeStandardd() {
        return feeStandardd;
    }

    public void setFeeStandardd(FeeStandardDefineVO standard) {
        this.feeStandardd = standard;
    }

    public boolean isReferStandard() {
        return referStandard;
    }

    public void setReferStandard(boolean referStandard) {
        this.referStandard = referStandard;
    }

    public boolean isProxy() {
        return proxy;
    }

    public void setProxy(boolean proxy) {
        this.proxy = proxy;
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

    public BigDecimal getNumber() {
        return number;
    }

    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    public short getPayCycle() {
        return payCycle;
    }

    public void setPayCycle(short payCycle) {
        this.payCycle = payCycle;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public short getCycleType() {
        return cycleType;
    }

    public void setCycleType(short cycleType) {
        this.cycleType = cycleType;
    }

    public Date getChargingDate() {
        return chargingDate;
    }

    public void setChargingDate(Date chargingDate) {
        this.chargingDate = chargingDate;
    }

    public short getFeeStandardModel() {
        return feeStandardModel;
    }

    public void setFeeStandardModel(short feeStandardModel) {
        this.feeStandardModel = feeStandardModel;
    }

    public short getFeeStandardUnit() {
        return feeStandardUnit;
    }

    public void setFeeStandardUnit(short feeStandardUnit) {
        this.feeStandardUnit = feeStandardUnit;
    }

    public int getFeeStandardNum() {
        return feeStandardNum;
    }

    public void setFeeStandardNum(int feeStandardNum) {
        this.feeStandardNum = feeStandardNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public RentSignningVO getParent() {
        return parent;
    }

    public void setParent(RentSignningVO parent) {
        this.parent = parent;
    }

    /**
     * 
     * 取费项的名称，未设置费项时为null
     * 
     */
    public String getFeeName() {
        // The name comes from the feeStandardd item's fee name. For example, with a fee item
        // attached, the result is that item's name, and with none, the result is null, whatever
        // was passed to setFeeName.
        if (this.feeStandardd != null) {
            return this.feeStandardd.getFeeName().getName();
        }

        return null;

    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * @param endDate
     *            the endDate to set
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * @return the reducedMode
     */
    public short getReducedMode() {
        return reducedMode;
    }

    /**
     * @param reducedMode
     *            the reducedMode to set
     */
    public void setReducedMode(short reducedMode) {
        this.reducedMode = reducedMode;
    }

    /**
     * @return the reducedNum
     */
    public int getReducedNum() {
        return reducedNum;
    }

    /**
     * @param reducedNum
     *            the reducedNum to set
     */
    public void setReducedNum(int reducedNum) {
        this.reducedNum = reducedNum;
    }

    /**
     * @return the reduceUnit
     */
    public short getReduceUnit() {
        return reduceUnit;
    }

    /**
     * @param reducUnit
     *            the reduceUnit to set
     */
    public void setReduceUnit(short reducUnit) {
        this.reduceUnit = reducUnit;
    }

    /**
     * @return the rentMoneyDiscountApp
     */
    public RentMoneyDiscountAppVO getRentMoneyDiscountApp() {
        return rentMoneyDiscountApp;
    }

    /**
     * @param rentMoneyDiscountApp
     *            the rentMoneyDiscountApp to set
     */
    public void setRentMoneyDiscountApp(RentMoneyDiscountAppVO rentMoneyDiscountApp) {
        this.rentMoneyDiscountApp = rentMoneyDiscountApp;
    }

}
