/*
 * Holds one system parameter row of a personal-properties template: type, key, value, remark and
 * an enable flag saying whether users may set it for themselves, plus a link to the owning
 * template header.
 */
package org.evlaren.system.personalsettings.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

/**
 * 个人属性模板明细 一个系统参数及是否允许个人设置
 */
public class PersonalPropertiesTemplateDetailVO extends GeneralHdDetailVO {

	/**
	 * 参数类型(模块编码)
	 */
	public static final String PROPERTYCODE = "propertyCode";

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
	 * 是否允许个人设置
	 */
	public static final String ENABLE = "enable";

	/**
	 * A primitive, so an unset row reads as false and does not allow personal setting.
	 */
	private boolean enable;

	/**
	 * 所属表头
	 */
	private PersonalPropertiesTemplateVO parent;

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
	 * Like the other detail rows, the parent link has no name constant and is set only through
	 * this accessor pair.
	 */
	public PersonalPropertiesTemplateVO getParent() {
		return parent;
	}

	public void setParent(PersonalPropertiesTemplateVO parent) {
		this.parent = parent;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
