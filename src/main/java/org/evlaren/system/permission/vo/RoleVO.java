/*
 * Describes a role: admin and portal flags, its role type, and two permission sets kept in the
 * base class's line storage rather than in the declared fields. It implements Authorizable, so a
 * role can itself be a target of authorization.
 */
package org.evlaren.system.permission.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataVO;

/**
 * <p>
 * Title: RoleVO
 * </p>
 * <p>
 * Description: 角色
 * </p>
 */
public class RoleVO extends HdBasicDataVO implements Authorizable {
	public static String ADMINROLE = "_DefaultRoleOID001";

	/*
	 * 授权信息
	 */
	private Set activityPermission;
	public static final String MACTIVITYPERMISSION = "activityPermission";

	/**
	 * Reads the line stored under "classPermission" and casts it, so a non-Set value stored there
	 * fails with ClassCastException; the private classPermission field is not consulted.
	 */
	public Set getClassPermission() {
		return (Set) super.getLine(MCLASSPERMISSION);
	}

	public void setClassPermission(Set mClassPermission) {
		setLine(MCLASSPERMISSION, mClassPermission);
	}

	private Set classPermission;

	public static final String MCLASSPERMISSION = "classPermission";

	/**
	 * Same line-storage pattern as getClassPermission, keyed by "activityPermission".
	 */
	public Set getActivityPermission() {
		return (Set) super.getLine(MACTIVITYPERMISSION);
	}

	public void setActivityPermission(Set activityPermission) {
		setLine(MACTIVITYPERMISSION, activityPermission);
	}

	/*
	 * 系統管理員
	 */
	private boolean admin;

	public static final String ADMIN = "admin";

	public boolean isAdmin() {
		return admin;
	}

	public void setAdmin(boolean systemAdmin) {
		this.admin = systemAdmin;
	}

	/*
	 * 可訪問門戶角色
	 */
	private boolean portalRole;

	public static final String PORTALROLE = "portalRole";

	public boolean isPortalRole() {
		return portalRole;
	}

	public void setPortalRole(boolean isPortalRole) {
		this.portalRole = isPortalRole;
	}

	// 角色类型
	public static final String ROLETYPE = "roleType";
	private RoleTypeVO roleType;

	public RoleTypeVO getRoleType() {
		return roleType;
	}

	public void setRoleType(RoleTypeVO roleType) {
		this.roleType = roleType;
	}

}
