/*
 * Holds one activity permission granted to a role: the subsystem and metadata package it falls
 * under, the activity and action it covers, and the menu oid it maps to. Each string constant
 * names the property of the field beside it, and parent links the entry back to its RoleVO.
 */
package org.evlaren.system.permission.vo;

import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MPackage;

/**
 * <p>
 * Title: MActivityPermissionVO
 * </p>
 * <p>
 * Description: 活动许可信息
 * </p>
 */
public class MActivityPermissionVO extends DetailValueObject {
	public static final String SUBSYSTEM = "subSystem";
	private MPackage subSystem;

	public MPackage getSubSystem() {
		return subSystem;
	}

	public void setSubSystem(MPackage subSystem) {
		this.subSystem = subSystem;
	}

	public static final String MPACKAGE = "metaPackage";
	private MPackage metaPackage;

	public MPackage getMetaPackage() {
		return metaPackage;
	}

	public void setMetaPackage(MPackage mPackage) {
		this.metaPackage = mPackage;
	}

	public static final String MACTIVITY = "activity";
	private MActivity activity;

	public MActivity getActivity() {
		return activity;
	}

	public void setActivity(MActivity mActivity) {
		this.activity = mActivity;
	}

	public static final String MACTION = "action";
	private MAction action;

	public MAction getAction() {
		return action;
	}

	public void setAction(MAction mAction) {
		this.action = mAction;
	}

	private RoleVO parent;

	public RoleVO getParent() {
		return parent;
	}

	public void setParent(RoleVO parent) {
		this.parent = parent;
	}

	/**
	 * Returns the fixed code "ActivityPermission" whatever the field values, so every instance
	 * reports the same class code.
	 */
	public String getMClassCode() {
		return "ActivityPermission";
	}

	/**
	 * 对应的menu oid
	 */
	private String menuOid;

	public String getMenuOid() {
		return menuOid;
	}

	public void setMenuOid(String menuOid) {
		this.menuOid = menuOid;
	}
}
