/*
 * Holds one line of a completed-product market record: a property type, highPrice, lowerPrice,
 * aneragePrice and salesRate, plus a remark. Each BigDecimal field starts at BigDecimal.ZERO, so a
 * new line never reads back null. The setters store what they are given, so passing null replaces
 * that zero. The upper-case string constants hold each field's property name as text.
 */
package org.evlaren.salemangement.marketmanager.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class CompleteProductMarketLineVO extends HdVoucherDetailVO{
    private PropertyTypeVO propertyType;
    public final static String PROPERTYTYPE = "propertyType";
	private BigDecimal highPrice=BigDecimal.ZERO;
	public final static String HIGHPRICE = "highPrice";
	private BigDecimal lowerPrice=BigDecimal.ZERO;
	public final static String LOWERPRICE = "lowerPrice";
	private BigDecimal aneragePrice=BigDecimal.ZERO;
	public final static String ANERAGEPRICE = "aneragePrice";
	private BigDecimal salesRate=BigDecimal.ZERO;
	public final static String SALESRATE = "salesRate";
	private String remark;
	public final static String REMARK = "remark";
	/**
	 * Has no name constant, unlike the fields above; it points back to the CompleteProductMarketVO
	 * whose completeProductMarketLine collection holds this line.
	 */
	private CompleteProductMarketVO parent;
	
	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}
	
	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}
	
	public BigDecimal getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(BigDecimal highPrice) {
		this.highPrice = highPrice;
	}
	
	public BigDecimal getLowerPrice() {
		return lowerPrice;
	}

	public void setLowerPrice(BigDecimal lowerPrice) {
		this.lowerPrice = lowerPrice;
	}
	
	public BigDecimal getAneragePrice() {
		return aneragePrice;
	}

	public void setAneragePrice(BigDecimal aneragePrice) {
		this.aneragePrice = aneragePrice;
	}
	
	public BigDecimal getSalesRate() {
		return salesRate;
	}

	public void setSalesRate(BigDecimal salesRate) {
		this.salesRate = salesRate;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public CompleteProductMarketVO getParent() {
		return parent;
	}
	
	public void setParent(CompleteProductMarketVO parent) {
		this.parent = parent;
	}
	
}
