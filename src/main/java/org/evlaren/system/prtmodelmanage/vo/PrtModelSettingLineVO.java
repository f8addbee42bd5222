/*
 * Holds one row of a print setting: it maps a named slot in the template to a path or expression
 * for getting its value, with data type, format, decimal scale and a default, and links back to
 * the owning PrtModelSettingVO.
 */
package org.evlaren.system.prtmodelmanage.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

/**
 * 打印设置行 模板中一个位置(name)对应的取值路径、类型和格式
 */
public class PrtModelSettingLineVO extends GeneralHdDetailVO {

	/**
	 * 名称(模板中的位置)
	 */
	public static final String NAME = "name";

	private String name;

	/**
	 * 取值路径(属性路径, dataType为9时是SQL, 为10时是OGNL表达式)
	 */
	public static final String PROPERTYPATH = "propertyPath";

	/**
	 * How this string is read depends on dataType, as noted above, so changing dataType on an
	 * existing row changes how the same path is read.
	 */
	private String propertyPath;

	/**
	 * 数据类型
	 */
	public static final String DATATYPE = "dataType";

	private int dataType;

	/**
	 * 格式
	 */
	public static final String FORMAT = "format";

	private String format;

	/**
	 * 小数位数
	 */
	public static final String SCALE = "scale";

	/**
	 * A primitive, so an unset scale reads as 0 decimal places.
	 */
	private int scale;

	/**
	 * 缺省值(OGNL表达式)
	 */
	public static final String DEFAULTVALUE = "defaultValue";

	/**
	 * Stored as text here; it is only a string until some other code reads it as an expression.
	 */
	private String defaultValue;

	/**
	 * 所属打印设置
	 */
	private PrtModelSettingVO parent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPropertyPath() {
		return propertyPath;
	}

	public void setPropertyPath(String propertyPath) {
		this.propertyPath = propertyPath;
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

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * The parent has no name constant, so it is set only through this accessor pair, not by string
	 * property name.
	 */
	public PrtModelSettingVO getParent() {
		return parent;
	}

	public void setParent(PrtModelSettingVO parent) {
		this.parent = parent;
	}
}
