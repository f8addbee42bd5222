/*
 * Holds one value passed to the client print component: the slot name in the template, the value
 * as text, a numeric data type and a format string.
 */
package org.evlaren.system.prtmodelmanage.vo;

/**
 * 打印数据 客户端打印组件的一个取值(位置名称、值、类型、格式)
 */
public class PrtListDataVO {

	private String name;

	private String value;

	/**
	 * A primitive int, so it is 0 when not set; no meaning for the numbers is defined in this
	 * class.
	 */
	private int dataType;

	private String format;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
