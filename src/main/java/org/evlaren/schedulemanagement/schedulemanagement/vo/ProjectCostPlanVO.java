/*
 * Holds one cost-plan row under a ProjectPlanLineVO, linking a cost subject and a project product
 * with a weight. Each method only reads or writes its field.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

public class ProjectCostPlanVO extends GeneralHdDetailVO {


	public CostSubjectPVO getCostSubject() {
		return costSubject;
	}

	public void setCostSubject(CostSubjectPVO costSubject) {
		this.costSubject = costSubject;
	}

	public ProjectProductVO getProjectStruct() {
		return projectStruct;
	}

	public void setProjectStruct(ProjectProductVO projectStruct) {
		this.projectStruct = projectStruct;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	private CostSubjectPVO costSubject;
	public static final String COSTSUBJECT = "costSubject";
	
	private ProjectProductVO projectStruct;
	public static final String PROJECTSTRUCT = "projectStruct";

	/**
	 * Has no default, unlike the zero weight of PlanTemplateLineVO, so getWeight returns null
	 * until set.
	 */
	private BigDecimal weight;
	public static final String WEIGHT = "weight";


	/**
	 * Back-reference to the owning plan line; it has no name constant.
	 */
	private ProjectPlanLineVO parent;

	public ProjectPlanLineVO getParent() {

		return parent;

	}

	public void setParent(ProjectPlanLineVO newParent) {

		parent = newParent;

	}
}
