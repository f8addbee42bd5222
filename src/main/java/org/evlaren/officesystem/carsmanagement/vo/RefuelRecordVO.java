/*
 * Holds one refuel voucher: date, car, driver, and start and end mileage. It also holds this
 * fill's money, unit price and quantity, running totals of quantity and money, the fuel card and
 * the person who entered it. It extends the general voucher type and declares no body-line
 * accessors, unlike the repair vouchers. All values are plain fields, and no method computes,
 * checks or accumulates one from another.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import org.evlaren.core.template.vo.GeneralVoucherVO;

/**
 * 加油记录
 *
 */
public class RefuelRecordVO extends GeneralVoucherVO  {
	
	public static final String REFUELDATE = "refuelDate";
	private java.sql.Date refuelDate;
	
	public static final String CAR = "car";
	private CarsInfoVO car;
	
	public static final String DRIVER = "driver";
	private DriverInfoVO driver;
	
	public static final String STARTMILEAGE = "startMileage";
	private java.math.BigDecimal startMileage;
	
	public static final String ENDMILEAGE = "endMileage";
	/**
	 * When checking against startMileage, compare with compareTo; equals would treat 15200 and
	 * 15200.0 as different.
	 */
	private java.math.BigDecimal endMileage;
	
	public static final String MONEY = "money";
	/**
	 * money, price and quantity are stored independently. Setting price 7.50 and quantity 40 does
	 * not set money to 300.00, so callers must keep them consistent.
	 */
	private java.math.BigDecimal money;
	
	public static final String PRICE = "price";
	private java.math.BigDecimal price;
	
	public static final String QUANTITY = "quantity";
	private java.math.BigDecimal quantity;
	
	public static final String ALLQUANTITY = "allQuantity";
	/**
	 * allQuantity and allMoney are plain stored values, and nothing here adds this fill to them. A
	 * running total of 400 litres stays 400 after setQuantity(40) until setAllQuantity is called.
	 */
	private java.math.BigDecimal allQuantity;
	
	public static final String ALLMONEY = "allMoney";
	private java.math.BigDecimal allMoney;
	
	public static final String REFUELCARD = "refuelCard";
	/**
	 * The card is held as free text, not linked to any other record.
	 */
	private String refuelCard;
	
	public static final String RECORDPERSON = "recordPerson";
	/**
	 * Free-text person, unlike driver, which is a DriverInfoVO reference.
	 */
	private String recordPerson;

	/**
	 * @return 加油时间
	 */
	public java.sql.Date getRefuelDate() {
		return refuelDate;
	}

	/**
	 * @param refuelDate 加油时间
	 */
	public void setRefuelDate(java.sql.Date refuelDate) {
		this.refuelDate = refuelDate;
	}

	/**
	 * @return 基础车辆信息
	 */
	public CarsInfoVO getCar() {
		return car;
	}

	/**
	 * @param car 基础车辆信息
	 */
	public void setCar(CarsInfoVO car) {
		this.car = car;
	}

	/**
	 * @return 基础车辆人员信息
	 */
	public DriverInfoVO getDriver() {
		return driver;
	}

	/**
	 * @param driver 基础车辆人员信息
	 */
	public void setDriver(DriverInfoVO driver) {
		this.driver = driver;
	}

	/**
	 * @return 起始公里数
	 */
	public java.math.BigDecimal getStartMileage() {
		return startMileage;
	}

	/**
	 * @param startMileage 起始公里数
	 */
	public void setStartMileage(java.math.BigDecimal startMileage) {
		this.startMileage = startMileage;
	}

	/**
	 * @return 结束公里数
	 */
	public java.math.BigDecimal getEndMileage() {
		return endMileage;
	}

	/**
	 * @param endMileage 结束公里数
	 */
	public void setEndMileage(java.math.BigDecimal endMileage) {
		this.endMileage = endMileage;
	}

	/**
	 * @return 加油金额
	 */
	public java.math.BigDecimal getMoney() {
		return money;
	}

	/**
	 * @param money 加油金额
	 */
	public void setMoney(java.math.BigDecimal money) {
		this.money = money;
	}

	/**
	 * @return 加油单价
	 */
	public java.math.BigDecimal getPrice() {
		return price;
	}

	/**
	 * @param price 加油单价
	 */
	public void setPrice(java.math.BigDecimal price) {
		this.price = price;
	}

	/**
	 * @return 加油数量
	 */
	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity 加油数量
	 */
	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return 累计加油升数
	 */
	public java.math.BigDecimal getAllQuantity() {
		return allQuantity;
	}

	/**
	 * @param allQuantity 累计加油升数
	 */
	public void setAllQuantity(java.math.BigDecimal allQuantity) {
		this.allQuantity = allQuantity;
	}

	/**
	 * @return 累计加油金额
	 */
	public java.math.BigDecimal getAllMoney() {
		return allMoney;
	}

	/**
	 * @param allMoney 累计加油金额
	 */
	public void setAllMoney(java.math.BigDecimal allMoney) {
		this.allMoney = allMoney;
	}

	/**
	 * @return 加油卡
	 */
	public String getRefuelCard() {
		return refuelCard;
	}

	/**
	 * @param refuelCard 加油卡
	 */
	public void setRefuelCard(String refuelCard) {
		this.refuelCard = refuelCard;
	}

	/**
	 * @return 录入人
	 */
	public String getRecordPerson() {
		return recordPerson;
	}

	/**
	 * @param recordPerson 录入人
	 */
	public void setRecordPerson(String recordPerson) {
		this.recordPerson = recordPerson;
	}
}
