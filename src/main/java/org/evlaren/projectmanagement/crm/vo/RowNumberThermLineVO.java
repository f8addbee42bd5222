/*
 * Detail row owned by a ProjectSaleParameterVO that holds two int values, num and numEnd, plus a
 * color string and an operator string. Each property has a public name constant for field-based
 * access and a plain getter and setter, with no logic between them.
 */
package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class RowNumberThermLineVO extends HdBasicDataDetailVO{
	/**
	 * 大于
	 */
	public static final String NUM = "num";
	private int num;
	
	public static final String NUMEND = "numEnd";
	private int numEnd;
	
	/**
	 * 颜色
	 */
	public static final String COLOR = "color";
	private String color;
	/**
	 * Back-reference to the owning header row. Only the setter assigns it and it has no name
	 * constant, so whoever builds the row must link it.
	 */
	private ProjectSaleParameterVO parent;
	
	/**
	 * 操作符号
	 */
	public static final String OPERAT = "operat";
	private String operat;
	
	
	public int getNumEnd() {
		return numEnd;
	}
	public void setNumEnd(int numEnd) {
		this.numEnd = numEnd;
	}
	public String getOperat() {
		return operat;
	}
	public void setOperat(String operat) {
		this.operat = operat;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public ProjectSaleParameterVO getParent() {
		return parent;
	}
	public void setParent(ProjectSaleParameterVO parent) {
		this.parent = parent;
	}
	
	
}
