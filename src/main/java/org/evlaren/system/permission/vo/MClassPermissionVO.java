/*
 * Holds one entity-class permission of a role: the metadata class it applies to, an expression
 * string, and a flag for whether access is limited to self-created records, with parent pointing
 * back to the owning RoleVO.
 */
package org.evlaren.system.permission.vo;

import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.metadata.core.MClass;

/**
 * <p>
 * Title: MClassPermissionVO
 * </p>
 * <p>
 * Description: 实体类权限信息
 * </p>
 */
public class MClassPermissionVO extends DetailValueObject {
	public static final String EXPRESSION = "expression";
	private String expression;

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	/**
	 * The property name is "mClass" while the field is metaClass, so lookups by this constant use
	 * the short name.
	 */
	public static final String MCLASS = "mClass";
	private MClass metaClass;

	public MClass getMetaClass() {
		return metaClass;
	}

	public void setMetaClass(MClass mClass) {
		this.metaClass = mClass;
	}

	private RoleVO parent;

	public RoleVO getParent() {
		return parent;
	}

	public void setParent(RoleVO parent) {
		this.parent = parent;
	}

	public String getMClassCode() {
		return "ClassPermission";
	}

	/**
	 * 是否仅自建
	 */
	private boolean only = false;

	public boolean isOnly() {
		return only;
	}

	public void setOnly(boolean only) {
		this.only = only;
	}

}
