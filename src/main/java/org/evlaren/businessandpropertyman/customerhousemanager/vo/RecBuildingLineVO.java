package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;

/**
 * <code>RecBuildingLineVO</code> 应收款计费房屋-楼宇行
 */
public class RecBuildingLineVO extends HdVoucherDetailVO {
	/**
	 * 名称
	 */
	public static final String NAME = "name";
	/**
	 * Despite the name, this holds the building object that the area, type and room count getters
	 * read from.
	 */
	private BuildingVO name;
	/**
	 * 所属地区
	 */
	public static final String REGION = "region";
	private String region;
	/**
	 * 类型
	 */
	public static final String PROPERTYTYPE = "propertyType";
	private String propertyType;
	/**
	 * 房间数
	 */
	public static final String ROOMAMOUNT = "roomAmount";
	private int roomAmount;
	/**
	 * 居住房间数
	 */
	public static final String LIVINGAOMOUT = "livingAomout";
	/**
	 * Property name keeps this spelling; it must match the constant to bind.
	 */
	private int livingAomout;
	/**
	 * 总面积
	 */
	public static final String TOTALAREA = "totalArea";
	private BigDecimal totalArea;
	
	
	/**
	 * Owning receivable record.
	 */
	private ReceivableMoneyVO parent;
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
	 * @return the name
	 */
	public BuildingVO getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(BuildingVO name) {
		this.name = name;
	}
	/**
	 * @return always an empty string
	 */
	public String getRegion() {
		// Always returns an empty string; the value passed to setRegion is not read back.
		return "";
	}
	/**
	 * @param region the region to set
	 */
	public void setRegion(String region) {
		this.region = region;
	}
	/**
	 * @return the propertyType
	 */
	public String getPropertyType() {
		// Empty string, never null, when there is no building or it has no property type.
		if(name!=null){
			if(name.getPropertyType()!=null)
				return name.getPropertyType().getName();
			else
				return "";
		}
		return "";
	}
	/**
	 * @param propertyType the propertyType to set
	 */
	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}
	/**
	 * @return the roomAmount
	 */
	public int getRoomAmount() {
		// Room count comes from the building's room quantity; 0 with no building.
		if(name!=null)
			return name.getRoomQuantity();
		return 0;
	}
	/**
	 * @param roomAmount the roomAmount to set
	 */
	public void setRoomAmount(int roomAmount) {
		this.roomAmount = roomAmount;
	}
	/**
	 * @return the livingAomout
	 */
	public int getLivingAomout() {
		// Unlike the other getters, this returns the stored field.
		return livingAomout;
	}
	/**
	 * @param livingAomout the livingAomout to set
	 */
	public void setLivingAomout(int livingAomout) {
		this.livingAomout = livingAomout;
	}
	/**
	 * @return the totalArea
	 */
	public BigDecimal getTotalArea() {
		// Building area of the linked building, or zero when the building or its area is missing;
		// never null.
		if(name!=null){
			if(name.getBuildingArea()!=null)
				return name.getBuildingArea();
			else
				return BigDecimal.ZERO;
		}
		return BigDecimal.ZERO;
	}
	/**
	 * @param totalArea the totalArea to set
	 */
	public void setTotalArea(BigDecimal totalArea) {
		this.totalArea = totalArea;
	}
	
	
}
