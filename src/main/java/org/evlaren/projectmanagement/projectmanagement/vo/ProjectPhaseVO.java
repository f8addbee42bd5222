/*
 * Describes a project phase, adding one project status field to the inherited base-data fields.
 */
package org.evlaren.projectmanagement.projectmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 项目阶段
 * 
 */
public class ProjectPhaseVO extends GeneralBasicDataVO {

	/**
	 * 项目状态
	 */

	public static final String OPRPROJECTSTATUS = "oprProjectStatus";

	/**
	 * 项目状态
	 */
	private short oprProjectStatus = -1;

	/**
	 * Returns -1 until a status has been set.
	 */
	public short getOprProjectStatus() {
		return oprProjectStatus;
	}

	public void setOprProjectStatus(short oprProjectStatus) {
		this.oprProjectStatus = oprProjectStatus;
	}
}
