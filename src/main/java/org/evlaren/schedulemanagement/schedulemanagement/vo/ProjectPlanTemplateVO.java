/*
 * Header of a project plan template: name, code, a format category, a linked property type, a
 * version number and version text, a change note and a revision type. Its node lines are not held
 * in a field but in the inherited line storage under the key projectPlanTemplateLine, read and
 * written through getProjectPlanTemplateLine and setProjectPlanTemplateLine.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * 项目计划模板VO
 */
public class ProjectPlanTemplateVO extends HdVoucherVO {
	public static final String NAME = "name";
    
	//模板名称
	private String name;
	

	public static final String CODE = "code";
    /** 单据编号 */
    private String code;


	/**
	 * Defaults to 1 instead of 0, so a new template reports 1 until setFormationType is called.
	 */
	public static final String FORMATIONTYPE = "formationType";
	//格式类别
	private short formationType = 1;

	public static final String PROPERTYTYPE = "propertyType";
	// 业态模板
	private PropertyTypeVO propertyType;

	/**
	 * versionNum and version are independent; setting one leaves the other unchanged.
	 */
	public static final String VERSIONNUM = "versionNum";
	//版本号
	private int versionNum;

	public static final String VERSION = "version";
	//版本信息
	private String version;

	public static final String ADJUSTREMARK = "adjustRemark";
	//变更说明
	private String adjustRemark;

	public static final String PLANREVISEDTYPE = "planRevisedType";
	//计划修改类别
	private PlanRevisedTypeVO planRevisedType;
	public short getFormationType() {
		return formationType;
	}

	public void setFormationType(short formationType) {
		this.formationType = formationType;
	}

	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}


	/**
	 * Returns what the inherited storage holds for this key, as a raw Collection; the setter below
	 * must use the same literal key.
	 */
	public Collection getProjectPlanTemplateLine() {

		return super.getLine("projectPlanTemplateLine");
	}

	public void setProjectPlanTemplateLine(Collection projectPlanTemplateLine) {

		setLine("projectPlanTemplateLine",projectPlanTemplateLine);
	}

	public int getVersionNum() {
		return versionNum;
	}

	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAdjustRemark() {
		return adjustRemark;
	}
	public void setAdjustRemark(String adjustRemark) {
		this.adjustRemark = adjustRemark;
	}

	public PlanRevisedTypeVO getPlanRevisedType() {
		return planRevisedType;
	}

	public void setPlanRevisedType(PlanRevisedTypeVO planRevisedType) {
		this.planRevisedType = planRevisedType;
	}
}
