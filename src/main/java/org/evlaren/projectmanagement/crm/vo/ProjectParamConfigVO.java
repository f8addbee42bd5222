/*
 * Holds a project's sale configuration: pricing modes, an amount error tolerance, three precision
 * settings, three int date or term values, duplicate-check switches for customer name and phone,
 * and two pricing rules. Every value is a plain field behind a getter and setter, with no checks
 * or conversions. The short settings start at -1. The ints and booleans take Java's defaults of 0
 * and false, and accountError starts as null. Each public constant holds the exact field name.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.math.BigDecimal;

/**
 * 项目参数配置VO
 */
public class ProjectParamConfigVO extends PHdBasicDataVO {

	/**
	 * 房屋单价方式
	 */
    public static final String PRICETYPE = "priceType";
    /**
     * Starts at -1 until set, as do unitPriceType and the three precision fields.
     */
    private short priceType = -1;

	/**
	 * 车位房屋单价方式
	 */
    public static final String UNITPRICETYPE = "unitPriceType";
    private short unitPriceType = -1;
    
    /**
	 * 金额可接受误差
	 */
    public static final String ACCOUNTERROR = "accountError";
	/**
	 * Starts as null, and no default is supplied, so readers must handle a missing tolerance.
	 */
	private BigDecimal accountError;
	
	/**
	 * 单价精度
	 */
    public static final String UNITPRICEPRECISION = "unitPricePrecision";
    /**
     * A short starting at -1. This class does not limit the range of precision values a caller may
     * set.
     */
    private short unitPricePrecision = -1;
    
	/**
	 * 金额精度
	 */
    public static final String AMOUNTPRECISION = "amountPrecision";
    private short amountPrecision = -1;
    
	/**
	 * 建筑面积求积精度
	 */
    public static final String AREASEEKINGPRECISION = "areaSeekingPrecision";
    private short areaSeekingPrecision = -1;
    
    /**
	 * 合同登记日期
	 */
    public static final String CONTRACTDATE = "contractDate";
    /**
     * An int that defaults to 0. The same holds for joinDate and loanDate, and no unit is applied
     * here.
     */
    private int contractDate;
    
    /**
	 * 入住登记日期
	 */
    public static final String JOINDATE = "joinDate";
    private int joinDate;
    
    /**
	 * 贷款登记期限
	 */
    public static final String LOANDATE = "loanDate";
    private int loanDate;
    
	/**
	 * 客户姓名系统重复校验
	 */
    public static final String CUSTNAMEREPEAT = "custNameRepeat";
	/**
	 * When false (the default), duplicate checking of customer names is off. custTelRepeat works
	 * the same way for phone numbers.
	 */
	private boolean custNameRepeat;
	
	/**
	 * 客户手机号系统重复校验
	 */
    public static final String CUSTTELREPEAT = "custTelRepeat";
	private boolean custTelRepeat;
	
	/**
	 * 已销控的房屋卖出后不需要定价
	 */
    public static final String SALEDROOMNOPRICING = "saledRoomNoPricing";
    /**
     * Both pricing rules default to false, so each must be turned on explicitly.
     */
    private boolean saledRoomNoPricing;
    
	/**
	 * 单据审批后才可以进行首次定价
	 */
    public static final String CHECKOUTTOPRICING = "checkOutToPricing";
	private boolean checkOutToPricing;

	public short getPriceType() {
		return priceType;
	}
	public void setPriceType(short priceType) {
		this.priceType = priceType;
	}
	public short getUnitPriceType() {
		return unitPriceType;
	}
	public void setUnitPriceType(short unitPriceType) {
		this.unitPriceType = unitPriceType;
	}
	public BigDecimal getAccountError() {
		return accountError;
	}
	public void setAccountError(BigDecimal accountError) {
		this.accountError = accountError;
	}
	public short getUnitPricePrecision() {
		return unitPricePrecision;
	}
	public void setUnitPricePrecision(short unitPricePrecision) {
		this.unitPricePrecision = unitPricePrecision;
	}
	public short getAmountPrecision() {
		return amountPrecision;
	}
	public void setAmountPrecision(short amountPrecision) {
		this.amountPrecision = amountPrecision;
	}
	public short getAreaSeekingPrecision() {
		return areaSeekingPrecision;
	}
	public void setAreaSeekingPrecision(short areaSeekingPrecision) {
		this.areaSeekingPrecision = areaSeekingPrecision;
	}
	public int getContractDate() {
		return contractDate;
	}
	public void setContractDate(int contractDate) {
		this.contractDate = contractDate;
	}
	public int getJoinDate() {
		return joinDate;
	}
	public void setJoinDate(int joinDate) {
		this.joinDate = joinDate;
	}
	public int getLoanDate() {
		return loanDate;
	}
	public void setLoanDate(int loanDate) {
		this.loanDate = loanDate;
	}
	public boolean isCustNameRepeat() {
		return custNameRepeat;
	}
	public void setCustNameRepeat(boolean custNameRepeat) {
		this.custNameRepeat = custNameRepeat;
	}
	public boolean isCustTelRepeat() {
		return custTelRepeat;
	}
	public void setCustTelRepeat(boolean custTelRepeat) {
		this.custTelRepeat = custTelRepeat;
	}
	public boolean isSaledRoomNoPricing() {
		return saledRoomNoPricing;
	}
	public void setSaledRoomNoPricing(boolean saledRoomNoPricing) {
		this.saledRoomNoPricing = saledRoomNoPricing;
	}
	public boolean isCheckOutToPricing() {
		return checkOutToPricing;
	}
	public void setCheckOutToPricing(boolean checkOutToPricing) {
		this.checkOutToPricing = checkOutToPricing;
	}


}
