/*
 * Carries one project's access settings: the project plus two sets, one for work groups with staff
 * and one for work groups with menus, each read and written through plain accessors.
 */
package org.evlaren.projectmanagement.projectmanagement.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralDataVO;

/**
 * 项目访问权限
 * 
 */
public class ProjectAuthorizeVO extends GeneralDataVO {

	/**
	 * 工作小组及人员
	 */

	public static final String STAFFS = "staffs";

	/**
	 * 工作小组及人员
	 */
	private Set staffs;

	/**
	 * 项目
	 */

	public static final String PROJECT = "project";

	/**
	 * 项目
	 */
	private ProjectVO project;

	public Set getStaffs() {
		return staffs;
	}

	public void setStaffs(Set staffs) {
		this.staffs = staffs;
	}

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * 工作小组及菜单
	 */

	public static final String ACTIVITYS = "menus";

	/**
	 * 工作小组及菜单
	 */
	private Set menus;

	/**
	 * The name constant for this field is ACTIVITYS, whose value is "menus"; like staffs, this raw
	 * set fixes no element type and stays null until set.
	 */
	public Set getMenus() {
		return menus;
	}

	public void setMenus(Set menus) {
		this.menus = menus;
	}
}
