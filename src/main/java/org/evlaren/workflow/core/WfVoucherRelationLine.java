/*
 * Describes one line of a voucher relation as a serializable MValueObject. It holds a source type,
 * a property and a separate property path, an expression string, a disable flag, and combine,
 * group, fill and quantity item flags, all as plain fields with accessors.
 */
package org.evlaren.workflow.core;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;

public class WfVoucherRelationLine extends MValueObject implements java.io.Serializable { 


	/**
	 * srcType starts at -1, while every boolean flag here starts false, so a new line is enabled
	 * and carries none of the item marks.
	 */
	private short srcType = -1; 
	public void setSrcType(short srcType) { 
		this.srcType = srcType; 
	} 
	public short getSrcType() { 
		return this.srcType; 
	} 


	private boolean disable; 
	 
	public void setDisable(boolean disable) { 
		this.disable = disable; 
	} 
	public boolean isDisable() { 
		return this.disable; 
	} 


	/**
	 * Exposed as getProperty and setProperty, so JavaBeans-style tools see this field as property.
	 * _propertyPath is exposed as propertyPath.
	 */
	private MProperty mProperty; 	


	/**
	 * Stored as a raw string; nothing in this class evaluates or validates it.
	 */
	private String expression; 	
	public void setProperty(MProperty mProperty) { 
	this.mProperty = mProperty; 
	} 
	public MProperty getProperty() { 
		return this.mProperty; 
	} 
	public void setExpression(String expression) { 
	this.expression = expression; 
	} 
	public String getExpression() { 
		return this.expression; 
	} 

	private String _propertyPath;

	public void setPropertyPath(String _propertyPath) {
		this._propertyPath = _propertyPath;
	}

	public String getPropertyPath() {
		return _propertyPath;
	}

	private boolean combineItem;

	public boolean isCombineItem() {
		return combineItem;
	}

	public void setCombineItem(boolean combineItem) {
		this.combineItem = combineItem;
	}

	private boolean groupItem;

	public boolean isGroupItem() {
		return groupItem;
	}

	public void setGroupItem(boolean groupItem) {
		this.groupItem = groupItem;
	}

	private boolean fillItem;

	public boolean isFillItem() {
		return fillItem;
	}

	public void setFillItem(boolean fillItem) {
		this.fillItem = fillItem;
	}

	private boolean qtyItem;

	public boolean isQtyItem() {
		return qtyItem;
	}

	public void setQtyItem(boolean qtyItem) {
		this.qtyItem = qtyItem;
	}

}
