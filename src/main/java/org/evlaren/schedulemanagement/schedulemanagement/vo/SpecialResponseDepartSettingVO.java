/*
 * Holds one detail row that assigns a responsible department to a special plan type, with a back
 * reference to the parent PlanManageSystemSetVO that owns the row.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 专项责任部门设置
 * */
public class SpecialResponseDepartSettingVO extends HdVoucherDetailVO {
	/**
	 * 专项计划类型
	 */
	public static final String SPECIALIZEDPLANTYPE = "specializedPlanType";
	private SpecializedPlanTypeVO specializedPlanType;
	
	/**
	 * 责任部门
	 */
	public static final String RESPONSEDEPART = "responseDepart";
	private DepartmentVO responseDepart;

	public SpecializedPlanTypeVO getSpecializedPlanType() {
		return specializedPlanType;
	}
	public void setSpecializedPlanType(SpecializedPlanTypeVO specializedPlanType) {
		this.specializedPlanType = specializedPlanType;
	}
	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}
	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}

	/**
	 * 父级
	 */
	private PlanManageSystemSetVO parent;

	/**
	 * The parent field, declared after the other accessors, has no name constant, unlike the two
	 * fields above; it links the row back to its owning settings object.
	 */
	public PlanManageSystemSetVO getParent() {
		return parent;
	}

	public void setParent(PlanManageSystemSetVO parent) {
		this.parent = parent;
	}
}
