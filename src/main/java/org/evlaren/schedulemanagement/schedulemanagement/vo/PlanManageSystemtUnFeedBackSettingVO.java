/*
 * Holds one detail row of plan system settings for no-feedback handling. It ties together a
 * project, the company that made the setting, a short-coded no-feedback mode and a flag for
 * editing the project plan's critical path. The parent field refers back to the owning
 * PlanManageSystemSetVO. Each public String constant holds the property name of one field.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class PlanManageSystemtUnFeedBackSettingVO extends HdBasicDataDetailVO  {
	// 项目
	public static final String PROJECT="project";
	private ProjectVO project ;
	
	// 未反馈方式
	public static final String UNFEEDBACKTYPE="unFeedBackType";
	/**
	 * Starts at -1, a value set apart from any real mode code, so an unset row can be detected.
	 */
	private short unFeedBackType = -1;
	
	// 允许编辑项目计划关键路径
	public static final String ALLOWPROJECTPLANCRITICALPATHEDIT="allowProjectPlanCriticalPathEdit";
	/**
	 * Defaults to false until set.
	 */
	private boolean allowProjectPlanCriticalPathEdit ;
	
	// 设置企业
	public static final String SETTINGCOMPANY="settingCompany";
	private CompanyVO settingCompany ;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public short getUnFeedBackType() {
		return unFeedBackType;
	}

	public void setUnFeedBackType(short unFeedBackType) {
		this.unFeedBackType = unFeedBackType;
	}

	public CompanyVO getSettingCompany() {
		return settingCompany;
	}

	public void setSettingCompany(CompanyVO settingCompany) {
		this.settingCompany = settingCompany;
	}

	public boolean isAllowProjectPlanCriticalPathEdit() {
		return allowProjectPlanCriticalPathEdit;
	}

	public void setAllowProjectPlanCriticalPathEdit(
			boolean allowProjectPlanCriticalPathEdit) {
		this.allowProjectPlanCriticalPathEdit = allowProjectPlanCriticalPathEdit;
	}

	public PlanManageSystemSetVO getParent() {
		return parent;
	}

	public void setParent(PlanManageSystemSetVO parent) {
		this.parent = parent;
	}
	
	/**
	 * Refers back to the owning settings object and is only stored and returned here.
	 */
	private PlanManageSystemSetVO parent;
}
