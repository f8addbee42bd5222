/*
 * Links one authorizable target, whose kind is given by type, to a raw set of roles.
 */
package org.evlaren.system.permission.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralDataVO;

public class PermissionAuthorizeVO extends GeneralDataVO {
	public static final String TYPE = "type";
	/**
	 * Starts at -1, which matches none of PermissionAuthorizeTypeCon's codes, so its getMClassCode
	 * returns null until a type is set.
	 */
	private short type = -1;

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public static final String AUTHORIZABLE = "authorizable";
	private Authorizable authorizable;

	public static final String ROLES = "roles";
	private Set roles;

	public Set getRoles() {
		return roles;
	}

	public void setRoles(Set roles) {
		this.roles = roles;
	}

	public Authorizable getAuthorizable() {
		return authorizable;
	}

	public void setAuthorizable(Authorizable authorizable) {
		this.authorizable = authorizable;
	}

}
