/*
 * Holds one fee-standard row of a bill-change voucher: the chosen fee standard, flags for
 * referring to the standard and for proxy, a charge made of measurement, unit price, unit time,
 * number, pay cycle, cycle type, model and unit codes, plus total, charging date, a count, a
 * remark and a back-reference to its RentSignReverseWHVO header. Each public String constant
 * spells the name of the field after it. Each accessor stores or returns its field, except
 * getFeeName, which reads through the fee standard.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * @Title: ReverseFeeStandLineVO.java
 * @Package org.evlaren.businessandpropertyman.rentmanager.vo
 * @Description:改变账单——费用标准行
 */
public class ReverseFeeStandLineVO extends HdVoucherDetailVO {

	/**
	 * The doubled d in both the constant and the field must stay, because the accessors are
	 * getFeeStandardd and setFeeStandardd and the constant text matches the field name.
	 */
	public static final String FEESTANDARDD = "feeStandardd";
	
	private FeeStandardDefineVO feeStandardd;
	
	public static final String REFERSTANDARD = "referStandard";

	private boolean referStandard;
	
	public static final String MEASUREMENT = "measurement";

    /**
     * Each short code field here (measurement, unitTime, payCycle, cycleType, feeStandardModel,
     * feeStandardUnit) starts at -1 instead of 0, so a row whose setter was never called reports
     * -1.
     */
    private short measurement = -1;
    
    public static final String PROXY = "proxy";
    
    private boolean proxy;
    
    public static final String UNITPRICE = "unitPrice";
    
    private BigDecimal unitPrice;
    
    public static final String UNITTIME = "unitTime";
    
    private short unitTime = -1;
    
    public static final String NUMBER = "number";
    
    private BigDecimal number;
    
    public static final String PAYCYCLE = "payCycle";
    
    private short payCycle = -1;
    
    public static final String TOTALMONEY = "totalMoney";

    /**
     * Stored as given; nothing here derives it from unitPrice, number or the cycle fields.
     */
    private BigDecimal totalMoney;
    
    public static final String CYCLETYPE = "cycleType";
    
    private short cycleType = -1;
    
    public static final String FEESTANDARDMODEL = "feeStandardModel";
    
    private short feeStandardModel = -1;
    
    public static final String CHARGINGDATE = "chargingDate";

    private Date chargingDate;
    
    public static final String FEESTANDARDUNIT = "feeStandardUnit";
    
    private short feeStandardUnit = -1;
    
    public static final String FEENAME ="feeName";

    private String feeName;
    
    public static final String FEESTANDARDNUM = "feeStandardNum";

    /**
     * Primitive int, so a count that was never set reads as 0.
     */
    private int  feeStandardNum;

    public static final String REMARK = "remark";
    
    private String  remark;

    private RentSignReverseWHVO parent;

	public FeeStandardDefineVO getFeeStandardd() {
		return feeStandardd;
	}

	public void setFeeStandardd(FeeStandardDefineVO feeStandardd) {
		this.feeStandardd = feeStandardd;
	}

	public boolean isReferStandard() {
		return referStandard;
	}

	public void setReferStandard(boolean referStandard) {
		this.referStandard = referStandard;
	}

	public short getMeasurement() {
		return measurement;
	}

	public void setMeasurement(short measurement) {
		this.measurement = measurement;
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

	public short getFeeStandardModel() {
		return feeStandardModel;
	}

	public void setFeeStandardModel(short feeStandardModel) {
		this.feeStandardModel = feeStandardModel;
	}

	public Date getChargingDate() {
		return chargingDate;
	}

	public void setChargingDate(Date chargingDate) {
		this.chargingDate = chargingDate;
	}

	public short getFeeStandardUnit() {
		return feeStandardUnit;
	}

	public void setFeeStandardUnit(short feeStandardUnit) {
		this.feeStandardUnit = feeStandardUnit;
	}

	// Derived from the fee standard; the stored feeName is not returned
	public String getFeeName() {
		// With a fee standard set, the name comes from feeStandardd.getFeeName().getName(); if the
		// standard's fee-name object is null, that chain throws NullPointerException rather than
		// returning null.
		if (this.feeStandardd != null)
			return feeStandardd.getFeeName().getName();
		else
			return null;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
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

	public RentSignReverseWHVO getParent() {
		return parent;
	}

	public void setParent(RentSignReverseWHVO parent) {
		this.parent = parent;
	}
    
}
