/*
 * Project sale parameter line owned by a ProjectSaleParameterVO, giving a default money amount for
 * one pair of project and property type.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 项目销售参数(默认计息基数信息)
 *
 */
public class DefaultMoneyReportVO extends HdBasicDataDetailVO{

	public static final String PROJECT = "project";
	/**
	 * Unlike BuildingProjectLineVO, the project here is typed as ProjectVO directly, so no cast is
	 * needed.
	 */
	private ProjectVO project;
	public static final String DEFAULTMONEY = "defaultMoney";
	/**
	 * Built from the string "30000", so a new line starts at exactly 30000 with scale 0; the
	 * setter replaces it without checks and accepts null.
	 */
	private BigDecimal defaultMoney=new BigDecimal("30000");
	public static final String PROPERTYTYPE = "propertyType";
	private PropertyTypeVO propertyType;
	private ProjectSaleParameterVO parent;

	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public BigDecimal getDefaultMoney() {
		return defaultMoney;
	}
	public void setDefaultMoney(BigDecimal defaultMoney) {
		this.defaultMoney = defaultMoney;
	}
	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}
	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}
	public ProjectSaleParameterVO getParent() {
		return parent;
	}
	public void setParent(ProjectSaleParameterVO parent) {
		this.parent = parent;
	}
}
