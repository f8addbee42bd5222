/*
 * Holds an income/expense item's type and property codes, each with a public constant naming the
 * property.
 */
package org.evlaren.financemanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @function:收支项目VO
 * 
 */
public class MoneyNameVO extends GeneralBasicDataVO {
	
	private static final long serialVersionUID = -8705347113479241920L;
	/**
	 * @function:收支项目类型
	 */
	public static final String INEXPENSETYPE = "inExpenseType";
	/**
	 * Defaults to 0; MoneyNameMain.filertExpense treats every value other than 2 alike, so an
	 * unset type gets the non-2 property filter.
	 */
	private short inExpenseType;

	/**
	 * @function：收支项目属性
	 */
	public static final String INEXPENSEPROPERTY = "inExpenseProperty";
	/**
	 * Starts at -1 until setInExpenseProperty is called.
	 */
	private short inExpenseProperty = -1;
	
	public short getInExpenseType() {
		return inExpenseType;
	}

	public void setInExpenseType(short inExpenseType) {
		this.inExpenseType = inExpenseType;
	}

	public short getInExpenseProperty() {
		return inExpenseProperty;
	}

	public void setInExpenseProperty(short inExpenseProperty) {
		this.inExpenseProperty = inExpenseProperty;
	}

}
