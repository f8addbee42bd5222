/*
 * Holds one ColName, DisName and Value triple, which Request and Response write as attributes of a
 * Field element inside a Data group. Values are plain Objects, so numbers or strings can be passed
 * as they are.
 */
package org.evlaren.messagecenter.engine.esb;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

/**
 * 请求内容字段.
 */
public class Field {
	private Object colName = null;
	private Object disName = null;
	private Object value = null;
	private Field() {}
	public Field(Object colName, Object value) {
		this.colName = colName;
		this.value = value;
	}
	/**
	 * Arguments come as column name, value, display name, which is not the order of the XML
	 * attributes.
	 */
	public Field(Object colName, Object value, Object disName) {
		this.colName = colName;
		this.value = value;
		this.disName = disName;
	}

	@JacksonXmlProperty(isAttribute = true, localName = "ColName")	
	public Object getColName() {
		return colName;
	}
	public void setColName(Object colName) {
		this.colName = colName;
	}

	@JacksonXmlProperty(isAttribute = true, localName = "DisName")	
	public Object getDisName() {
		return disName;
	}
	public void setDisName(Object disName) {
		this.disName = disName;
	}

	@JacksonXmlProperty(isAttribute = true, localName = "Value")	
	public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = value;
	}
}
