/*
 * Holds one personal parameter value for a user: its type (module code), key, value and remark,
 * plus a link to the owning PersonalPropertiesVO header.
 */
package org.evlaren.system.personalsettings.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

/**
 * 个人属性明细 一个个人参数的值
 */
public class PersonalPropertiesDetailVO extends GeneralHdDetailVO {

	/**
	 * 参数类型(模块编码)
	 */
	public static final String PROPERTYCODE = "propertyCode";

	/**
	 * Together with propertyName, this identifies the parameter; nothing here stops two rows from
	 * carrying the same pair.
	 */
	private String propertyCode;

	/**
	 * 参数键
	 */
	public static final String PROPERTYNAME = "propertyName";

	private String propertyName;

	/**
	 * 参数值
	 */
	public static final String PROPERTYVALUE = "propertyValue";

	private String propertyValue;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";

	private String remark;

	/**
	 * 所属表头
	 */
	private PersonalPropertiesVO parent;

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The parent has no name constant, unlike the other fields, so it cannot be reached through
	 * the string-keyed constants.
	 */
	public PersonalPropertiesVO getParent() {
		return parent;
	}

	public void setParent(PersonalPropertiesVO parent) {
		this.parent = parent;
	}
}
