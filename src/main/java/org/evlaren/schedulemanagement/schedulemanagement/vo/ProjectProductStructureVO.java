/*
 * Detail row linking a ProjectPlanLineVO to a project structure, with a remark. The build name it
 * reports is derived: getBuildName reads the structure's name on each call instead of returning
 * the stored buildName field.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStructureVO;

/**
 * 栋座及比例VO
 */
public class ProjectProductStructureVO extends HdVoucherDetailVO {
	
	public static final String PROJECTSTRUCTURE = "projectStructure";
	private ProjectStructureVO projectStructure;
	
	public static final String REMARK = "remark";
	private String remark;
	

	public static final String BUILDNAME = "buildName";
	private String buildName;
	
	/**
	 * Back reference to the owning plan line, set only through setParent.
	 */
	private ProjectPlanLineVO parent;
	
	
	public ProjectStructureVO getProjectStructure() {
		return projectStructure;
	}
	public void setProjectStructure(ProjectStructureVO projectStructure) {
		this.projectStructure = projectStructure;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Gives an empty string instead of null when no structure is set; otherwise it returns the
	 * structure's getName().
	 */
	public String getBuildName() {
		return projectStructure == null ? "" : projectStructure.getName();
	}
	public void setBuildName(String buildName) {
		this.buildName = getBuildName();
	}
	public ProjectPlanLineVO getParent() {
		return parent;
	}
	public void setParent(ProjectPlanLineVO parent) {
		this.parent = parent;
	}
	
	
}
