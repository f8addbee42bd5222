/*
 * Detail row of PlanManageSystemSetVO that pairs a feedback query permission code with a raw Set
 * of roles, plus a back link to its parent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class FeedbackQueryPermissionLineVO extends HdBasicDataDetailVO {
	
	// 反馈查询权限
	public static final String QUERYPERMISSION = "queryPermission";
	/**
	 * Starts at -1 rather than 0, so an unset permission can be told apart from code 0.
	 */
	private short queryPermission = -1;
	
	// 允许查询权限的角色
	public static final String PERMISSONROLE = "permissonRole";
	private Set permissonRole;
	
	private PlanManageSystemSetVO parent;

	public short getQueryPermission() {
		return queryPermission;
	}

	public void setQueryPermission(short queryPermission) {
		this.queryPermission = queryPermission;
	}

	public Set getPermissonRole() {
		return permissonRole;
	}

	public void setPermissonRole(Set permissonRole) {
		this.permissonRole = permissonRole;
	}

	public PlanManageSystemSetVO getParent() {
		return parent;
	}

	public void setParent(PlanManageSystemSetVO parent) {
		this.parent = parent;
	}
	
}
