/*
 * Work-plan detail line naming one participant: a role as free text, the StaffVO acting in it and
 * a remark. It keeps a back-reference to the owning WorkPlanVO.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class WorkPlanActorVO extends HdVoucherDetailVO {
	public static final String ROLE = "role";

	/** 字段说明：role */
	private String role;

	public static final String ACTOR = "actor";

	/** 字段说明：actor */
	private StaffVO actor;

	public static final String REMARK = "remark";

	/** 字段说明：remark */
	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public StaffVO getActor() {
		return actor;
	}

	public void setActor(StaffVO actor) {
		this.actor = actor;
	}

	/**
	 * Stays null until setParent is called, so set it when adding the actor if the line needs to
	 * reach its plan.
	 */
	private WorkPlanVO parent;

	public WorkPlanVO getParent() {
		return parent;
	}

	public void setParent(WorkPlanVO parent) {
		this.parent = parent;
	}
}
