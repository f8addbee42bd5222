/*
 * Bean for one stage of a project: a code, a name, a remark and the owning ProjectVO. Each
 * property has a string constant holding its exact name.
 */
package org.evlaren.projectmanagement.projectmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 项目分期(项目阶段具体项), 表TPROJECTSTAGES, 上级为项目
 */
public class ProjectStagesVO extends HdVoucherDetailVO {

	/**
	 * 分期编码
	 */
	public static final String CODE = "code";
	private String code;

	/**
	 * 分期名称
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 所属项目
	 */
	public static final String PARENT = "parent";
	/**
	 * Back reference to the owning project; the setter stores the reference and does not add this
	 * stage to any collection on the project.
	 */
	private ProjectVO parent;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ProjectVO getParent() {
		return parent;
	}

	public void setParent(ProjectVO parent) {
		this.parent = parent;
	}
}
