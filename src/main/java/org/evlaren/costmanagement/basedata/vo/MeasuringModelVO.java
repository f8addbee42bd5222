/*
 * Holds a measuring model header with a ProductClassifyVO and a collection of lines that the
 * superclass stores by key.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

public class MeasuringModelVO extends HdBasicDataVO
{

	public Collection getMeasuringModelLine(){
		// Getter and setter both use the key measuringModelLine, so changing the string in only
		// one of them separates reads from writes.
		return super.getLine("measuringModelLine");
	}
	public void setMeasuringModelLine(Collection measuringModelLine){
		this.setLine("measuringModelLine", measuringModelLine);
	}


	public static final String PRODUCTCLASSIFY = "productClassify";

	/**
	 * 属性productClassify的Getter方法.属性类型:ProductClassifyVO
	 */
	public ProductClassifyVO getProductClassify()
	{
		return this.productClassify;
	}

	/**
	 * 属性productClassify的Setter方法.属性类型:ProductClassifyVO
	 */
	public void setProductClassify(ProductClassifyVO newValue)
	{
		this.productClassify = newValue;
	}

	private ProductClassifyVO productClassify;



}
