package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * <code>RecHouseDetailVO</code> 应收款计费房屋-房间行
 */
public class RecHouseDetailVO extends HdVoucherDetailVO {
	/**
	 * 楼宇
	 */
	public static final String BUILDING = "building";
	/**
	 * The string fields below are written by setters, but their getters derive the values from
	 * livingObj instead.
	 */
	private String building;
	/**
	 * 单元
	 */
	public static final String UNIT = "unit";
	private String unit;
	/**
	 * 房号
	 */
	public static final String HOUSEID = "houseID";
	private String houseID;
	/**
	 * 客户
	 */
	public static final String CUSTOMER = "customer";
	private String customer;
	/**
	 * 入住日期
	 */
	public static final String LIVINGDATE = "livingDate";
	private Date livingDate;
	/**
	 * 建筑面积
	 */
	public static final String BUILDINGAREA = "buildingArea";
	private BigDecimal buildingArea;
	/**
	 * 经营面积
	 */
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;
	/**
	 * 物业面积
	 */
	public static final String PROPERTYAREA = "propertyArea";
	private BigDecimal propertyArea;
	
	/**
	 * Owning receivable record.
	 */
	private ReceivableMoneyVO parent;
	
	/**
	 * 入住id客户对象
	 */
	public static final String LIVINGOBJ="livingObj";
	/**
	 * Either a HouseDetailVO or a CustomerLivingVO; the getters branch on which one, and return
	 * null for any other type.
	 */
	private IBfpValueObject livingObj;
	/**
	 * @return the building
	 */
	public String getBuilding() {
		// Building name is found through the house of either source object.
		if(livingObj!=null){
			if(livingObj instanceof HouseDetailVO)
				return ((HouseDetailVO)livingObj).getHouseID().getBuilding().getName();
			else if(livingObj instanceof CustomerLivingVO)
				return ((CustomerLivingVO)livingObj).getHousingID().getBuilding().getName();
		}
		return null;
	}
	/**
	 * @param building the building to set
	 */
	public void setBuilding(String building) {
		this.building = building;
	}
	/**
	 * @return the unit
	 */
	public String getUnit() {
		// Unit code is read from the house of either source object; null with no source.
		if(livingObj!=null){
			if(livingObj instanceof HouseDetailVO)
				return ((HouseDetailVO)livingObj).getHouseID().getUnitCode();
			else if(livingObj instanceof CustomerLivingVO)
				return ((CustomerLivingVO)livingObj).getHousingID().getUnitCode();
		}
		return null;
	}
	/**
	 * @param unit the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}
	/**
	 * @return the houseID
	 */
	public String getHouseID() {
		// Returns the house code, not an id object; null with no source.
		if(livingObj!=null){
			if(livingObj instanceof HouseDetailVO)
				return ((HouseDetailVO)livingObj).getHouseID().getCode();
			else if(livingObj instanceof CustomerLivingVO)
				return ((CustomerLivingVO)livingObj).getHousingID().getCode();
		}
		return null;
	}
	/**
	 * @param houseID the houseID to set
	 */
	public void setHouseID(String houseID) {
		this.houseID = houseID;
	}
	/**
	 * @return the customer
	 */
	public String getCustomer() {
		// For a house detail the customer is the parent contract's party B; for a living record it
		// is the living customer.
		if(livingObj!=null){
			if(livingObj instanceof HouseDetailVO)
				return ((HouseDetailVO)livingObj).getParent().getPartB().getName();
			else if(livingObj instanceof CustomerLivingVO)
				return ((CustomerLivingVO)livingObj).getCustomer().getName();
		}
		return null;
	}
	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	/**
	 * @return the livingDate
	 */
	public Date getLivingDate() {
		// Only a living record has a move-in date, so a house detail source gives null.
		if(livingObj!=null&&!(livingObj instanceof HouseDetailVO)){
			if(livingObj instanceof CustomerLivingVO)
				return ((CustomerLivingVO)livingObj).getLivingDate();
		}
		return null;
	}
	/**
	 * @param livingDate the livingDate to set
	 */
	public void setLivingDate(Date livingDate) {
		this.livingDate = livingDate;
	}
	/**
	 * @return the buildingArea
	 */
	public BigDecimal getBuildingArea() {
		// Building area from the linked house; null with no source.
		if(livingObj!=null){
			if(livingObj instanceof HouseDetailVO){
				return ((HouseDetailVO)livingObj).getHouseID().getBuildArea();
			}else if(livingObj instanceof CustomerLivingVO)
				return ((CustomerLivingVO)livingObj).getHousingID().getBuildArea();
		}
		return null;
	}
	/**
	 * @param buildingArea the buildingArea to set
	 */
	public void setBuildingArea(BigDecimal buildingArea) {
		this.buildingArea = buildingArea;
	}
	/**
	 * @return the innerArea
	 */
	public BigDecimal getInnerArea() {
		// Inner area from the linked house; null with no source.
		if(livingObj!=null){
			if(livingObj instanceof HouseDetailVO){
				return ((HouseDetailVO)livingObj).getHouseID().getInnerArea();
			}else if(livingObj instanceof CustomerLivingVO)
				return ((CustomerLivingVO)livingObj).getHousingID().getInnerArea();
		}
		return null;
	}
	/**
	 * @param innerArea the innerArea to set
	 */
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}
	/**
	 * @return the propertyArea
	 */
	public BigDecimal getPropertyArea() {
		// Unlike the other area getters, this returns zero rather than null when no source is set.
		if(livingObj!=null){
			if(livingObj instanceof HouseDetailVO){
				return ((HouseDetailVO)livingObj).getHouseID().getPropertyArea();
			}else if(livingObj instanceof CustomerLivingVO)
				return ((CustomerLivingVO)livingObj).getHousingID().getPropertyArea();
		}
		return BigDecimal.ZERO;
	}
	/**
	 * @param propertyArea the propertyArea to set
	 */
	public void setPropertyArea(BigDecimal propertyArea) {
		this.propertyArea = propertyArea;
	}
	/**
	 * @return the parent
	 */
	public ReceivableMoneyVO getParent() {
		return parent;
	}
	/**
	 * @param parent the parent to set
	 */
	public void setParent(ReceivableMoneyVO parent) {
		this.parent = parent;
	}
	/**
	 * @return the livingObj
	 */
	public IBfpValueObject getLivingObj() {
		return livingObj;
	}
	/**
	 * @param livingObj the livingObj to set
	 */
	public void setLivingObj(IBfpValueObject livingObj) {
		this.livingObj = livingObj;
	}
	
	
	
	
}
