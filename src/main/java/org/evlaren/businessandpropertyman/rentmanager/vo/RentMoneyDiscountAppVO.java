/*
 * Carries the data of a rent price discount application: who applies (customer, sale opportunity,
 * salesman, sales group), which space (building, room, measured area and its unit), and the
 * standard and discounted prices and totals with their differences. Every member is a plain field
 * with a getter and setter, so no amount is calculated or checked here. Each field holds only what
 * a caller last set, and object and BigDecimal fields stay null until then.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.businessandpropertyman.basedata.vo.BrandTypeVO;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyTypeVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Each public String constant equals the spelling of the field it precedes, so renaming a field
 * means changing its constant too to keep the pair equal.
 */
public class RentMoneyDiscountAppVO extends PHDVoucherVO {

	/**
	 * The value keeps the field's spelling saleOpporunity letter for letter.
	 */
	public static final String SALEOPPORUNITY = "saleOpporunity";

	private SaleOpporunityVO saleOpporunity;

	public static final String APPLYDATE = "applyDate";

	/**
	 * Uses java.sql.Date, the JDBC date type, rather than java.util.Date.
	 */
	private Date applyDate;

	public static final String ROOM = "room";

	private RoomVO room;

	public static final String BUILDING = "building";

	private BuildingVO building;

	public static final String CUSTOMER = "customer";

	private CustomerVO customer;

	/**
	 * The value rentmeasure is all lower case, matching the field name rather than camel case.
	 */
	public static final String RENTMEASURE = "rentmeasure";

	private BigDecimal rentmeasure;

	public static final String MANAGEBRAND = "manageBrand";

	private String manageBrand;

	public static final String BRANDTYPE = "brandType";

	private BrandTypeVO brandType;

	/**
	 * Like rentmeasure, the value rentterm is all lower case, as the field is.
	 */
	public static final String RENTTERM = "rentterm";

	private String rentterm;

	public static final String RENTPROPERTYTYPE = "rentPropertyType";

	private RentPropertyTypeVO rentPropertyType;

	public static final String MONEYNAME = "moneyName";

	private MoneyNameVO moneyName;

	public static final String UNITPRICE = "unitPrice";

	private BigDecimal unitPrice;

	/**
	 * This is the only field with no name constant; it is read and written only through
	 * getMeasurement and setMeasurement at the end of the class.
	 */
	private String measurement;

	public static final String DISCOUNTPRICE = "discountPrice";

	private BigDecimal discountPrice;

	public static final String TOTALMONEY = "totalMoney";

	/**
	 * Not derived from unitPrice and rentmeasure here; for example, a unit price of 50 on 100
	 * units does not fill this with 5000 unless a caller does so.
	 */
	private BigDecimal totalMoney;

	public static final String DISCOUNTTOTALMONEY = "discountTotalMoney";

	private BigDecimal discountTotalMoney;

	public static final String DIFFERENCEUNITPRICE = "differenceUnitPrice";

	/**
	 * Like the other difference and total fields, it is stored as given: unitPrice 50 and
	 * discountPrice 45 leave it null until a caller sets it, for example to 5.
	 */
	private BigDecimal differenceUnitPrice;

	public static final String DIFFERENCETOTALMONEY = "differenceTotalMoney";

	private BigDecimal differenceTotalMoney;

	public static final String SALEMAN = "saleMan";

	private StaffVO saleMan;

	public static final String SALEGROUP = "saleGroup";

	private SaleGroupVO saleGroup;

	/**
	 * Leaves every field null, so a fresh application has no prices or references until the
	 * setters run.
	 */
	public RentMoneyDiscountAppVO() {
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public BuildingVO getBuilding() {
		return building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public CustomerVO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	public BigDecimal getRentmeasure() {
		return rentmeasure;
	}

	public void setRentmeasure(BigDecimal rentmeasure) {
		this.rentmeasure = rentmeasure;
	}

	public String getManageBrand() {
		return manageBrand;
	}

	public void setManageBrand(String manageBrand) {
		this.manageBrand = manageBrand;
	}

	public BrandTypeVO getBrandType() {
		return brandType;
	}

	public void setBrandType(BrandTypeVO brandType) {
		this.brandType = brandType;
	}

	public String getRentterm() {
		return rentterm;
	}

	public void setRentterm(String rentterm) {
		this.rentterm = rentterm;
	}

	public RentPropertyTypeVO getRentPropertyType() {
		return rentPropertyType;
	}

	public void setRentPropertyType(RentPropertyTypeVO rentPropertyType) {
		this.rentPropertyType = rentPropertyType;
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

	public BigDecimal getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

	public BigDecimal getDiscountTotalMoney() {
		return discountTotalMoney;
	}

	public void setDiscountTotalMoney(BigDecimal discountTotalMoney) {
		this.discountTotalMoney = discountTotalMoney;
	}

	public BigDecimal getDifferenceUnitPrice() {
		return differenceUnitPrice;
	}

	public void setDifferenceUnitPrice(BigDecimal differenceUnitPrice) {
		this.differenceUnitPrice = differenceUnitPrice;
	}

	public BigDecimal getDifferenceTotalMoney() {
		return differenceTotalMoney;
	}

	public void setDifferenceTotalMoney(BigDecimal differenceTotalMoney) {
		this.differenceTotalMoney = differenceTotalMoney;
	}

	public StaffVO getSaleMan() {
		return saleMan;
	}

	public void setSaleMan(StaffVO saleMan) {
		this.saleMan = saleMan;
	}

	public SaleGroupVO getSaleGroup() {
		return saleGroup;
	}

	public void setSaleGroup(SaleGroupVO saleGroup) {
		this.saleGroup = saleGroup;
	}

	/**
	 * Returns null until setMeasurement is called; no default unit is supplied.
	 */
	public String getMeasurement() {
		return measurement;
	}

	public void setMeasurement(String measurement) {
		this.measurement = measurement;
	}

}
