/*
 * Holds one design parameter setting: a project link plus the two boolean flags designCheck and
 * designCostCheck, on top of the base basic data fields. Each string constant holds the property
 * name of the field declared after it.
 */
package org.evlaren.designmanager.designbasedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 设计变更参数设置
 */
public class DesignParameterSetVO extends GeneralBasicDataVO {
	public static final String PROJECT="project";
	private ProjectVO project;
	
	public static final String DESIGNCHECK="designCheck";
	/**
	 * As primitive booleans both flags default to false; DesignParameterSetMain sets both to true
	 * for any setting it creates fresh.
	 */
	private boolean designCheck;
	
	public static final String DESIGNCOSTCHECK="designCostCheck";
	private boolean designCostCheck;
	
	
	
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public boolean isDesignCheck() {
		return designCheck;
	}
	public void setDesignCheck(boolean designCheck) {
		this.designCheck = designCheck;
	}
	public boolean isDesignCostCheck() {
		return designCostCheck;
	}
	public void setDesignCostCheck(boolean designCostCheck) {
		this.designCostCheck = designCostCheck;
	}
	
	

}
