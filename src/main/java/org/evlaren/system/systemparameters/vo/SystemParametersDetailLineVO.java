/*
 * Holds one system parameter row, type.key = value with a remark, and links back to the owning
 * SystemParametersVO.
 */
package org.evlaren.system.systemparameters.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

/**
 * 系统参数明细行 一行一个参数: 参数类型(模块编码).键 = 值
 */
public class SystemParametersDetailLineVO extends GeneralHdDetailVO {

	/**
	 * 参数类型(模块编码)
	 */
	public static final String PARAMTYPE = "paramType";

	private String paramType;

	/**
	 * 键
	 */
	public static final String KEY = "key";

	/**
	 * The type and key together name the parameter; nothing here enforces that the pair is unique
	 * within one parent.
	 */
	private String key;

	/**
	 * 值
	 */
	public static final String VALUE = "value";

	private String value;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";

	private String remark;

	/**
	 * 所属系统参数
	 */
	private SystemParametersVO parent;

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The parent has no name constant, unlike the other fields, and is set only through this
	 * accessor pair.
	 */
	public SystemParametersVO getParent() {
		return parent;
	}

	public void setParent(SystemParametersVO parent) {
		this.parent = parent;
	}
}
