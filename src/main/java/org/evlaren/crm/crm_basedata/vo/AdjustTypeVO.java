/*
 * Adjustment-type record that adds a project reference and a room-area status code to the
 * inherited base-data fields, each paired with a string constant whose value matches the field
 * name.
 */
package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * @Program Name: crm
 * @Class Name: AdjustTypeVO
 * @Description: 调整类型
 */
public class AdjustTypeVO extends GeneralBasicDataVO {
	
	/**
	 * 项目
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;
	/**
	 * 房间面积状态
	 */
	public static final String ROOMAREASTATUS = "roomAreaStatus";
	/**
	 * Starts at -1 rather than 0, so an unset status stays distinct from an assigned code; the
	 * setter accepts any short without a range check.
	 */
	private short roomAreaStatus = -1 ;
	
	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public short getRoomAreaStatus() {
		return roomAreaStatus;
	}

	public void setRoomAreaStatus(short roomAreaStatus) {
		this.roomAreaStatus = roomAreaStatus;
	}
}
