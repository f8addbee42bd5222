/*
 * Links a task line to a preceding task: it holds the predecessor's identifier, a type code, a
 * delay count and the plan template line it belongs to.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class FrontTaskLineVO extends HdVoucherDetailVO {

	public FrontTaskLineVO() {
		super();
	}

	public static final String PLANTEMPLATELINE = "planTemplateLine";
	/**
	 * Stored as a plain object reference with its own name constant, so it can be read and written
	 * by property name like the scalar fields.
	 */
	private ProjectPlanTemplateLineVO planTemplateLine;

	public ProjectPlanTemplateLineVO getPlanTemplateLine() {
		return planTemplateLine;
	}

	public void setPlanTemplateLine(ProjectPlanTemplateLineVO planTemplateLine) {
		this.planTemplateLine = planTemplateLine;
	}

	public static final String FRONTOID = "frontOid";
	public static final String FRONTTYPE = "frontType";
	public static final String DELAYTIME = "delayTime";

	private String frontOid;

	/**
	 * A plain int that defaults to 0, so an unset delay and a zero delay cannot be told apart.
	 */
	private int delayTime;

	/**
	 * Starts at -1 rather than 0, so a caller can tell a type code that was never set from a real
	 * code.
	 */
	private short frontType = -1;

	/**
	 * Has no name constant, unlike the other fields, so it cannot be reached through a
	 * property-name string.
	 */
	private ProjectPlanTemplateLineVO parent;

	public String getFrontOid() {
		return frontOid;
	}

	public void setFrontOid(String frontOid) {
		this.frontOid = frontOid;
	}

	public int getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	public short getFrontType() {
		return frontType;
	}

	public void setFrontType(short frontType) {
		this.frontType = frontType;
	}

	public ProjectPlanTemplateLineVO getParent() {
		return parent;
	}

	public void setParent(ProjectPlanTemplateLineVO parent) {
		this.parent = parent;
	}

}
