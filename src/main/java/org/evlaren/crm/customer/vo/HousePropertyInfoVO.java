/*
 * Describes one house property row owned by a CustomerVO, which keeps such rows in its
 * housePropertyInfo line collection. Building, room model and property nature are free text, while
 * sale status, property status and rent status are short codes.
 */
package org.evlaren.crm.customer.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class HousePropertyInfoVO extends HdBasicDataDetailVO
{
	
	/** 楼盘*/
	public static final String BUILDING = "building";
	private String building;
	
	public static final String ROOMMODEL = "roomModel";
	private String roomModel;
	
	/** 产权性质*/
	public static final String HOUSEPROPERTY = "houseProperty";
	private String houseProperty;
	
	/** 销售状态（已售、未售、代售）*/
	public static final String SALESTATUS = "saleStatus";
	/**
	 * The sale, property and rent status codes each start at -1 until a setter stores another
	 * value.
	 */
	private short saleStatus = -1;
	
	/** 是否有产权（是、否）*/
	public static final String PROPERTYSTATUS = "propertyStatus";
	private short propertyStatus = -1;

	/** 租赁状态（已租、未租）*/
	public static final String RENTSTATUS = "rentStatus";
	private short rentStatus = -1;
	
	/**
	 * Back reference to the owning customer; nothing here keeps it in step with that customer's
	 * line collection.
	 */
	private CustomerVO parent;
	public String getBuilding()
	{
		return building;
	}
	public void setBuilding(String building)
	{
		this.building = building;
	}
	public String getRoomModel()
	{
		return roomModel;
	}
	public void setRoomModel(String roomModel)
	{
		this.roomModel = roomModel;
	}
	public String getHouseProperty()
	{
		return houseProperty;
	}
	public void setHouseProperty(String houseProperty)
	{
		this.houseProperty = houseProperty;
	}
	public short getSaleStatus()
	{
		return saleStatus;
	}
	public void setSaleStatus(short saleStatus)
	{
		this.saleStatus = saleStatus;
	}
	public short getPropertyStatus()
	{
		return propertyStatus;
	}
	public void setPropertyStatus(short propertyStatus)
	{
		this.propertyStatus = propertyStatus;
	}
	
	public CustomerVO getParent()
	{
		return parent;
	}
	public void setParent(CustomerVO parent)
	{
		this.parent = parent;
	}
	public short getRentStatus()
	{
		return rentStatus;
	}
	public void setRentStatus(short rentStatus)
	{
		this.rentStatus = rentStatus;
	}
	
	
}
