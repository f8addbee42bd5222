package org.evlaren.constructionreport.dg_constremanage.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.system.permission.vo.RoleVO;

/**
 * Role allowed to see a guide, stored as a detail line of ConstReGuideVO (TCONSTREGUIDEROLELINE).
 */
public class ConstReGuideRoleLineVO extends GeneralHdDetailVO {
	/** 角色 */
	public static final String ROLE = "role";
	private RoleVO role;

	public RoleVO getRole() {
		return role;
	}

	public void setRole(RoleVO role) {
		this.role = role;
	}

	/**
	 * Back-reference to the owning guide.
	 */
	private ConstReGuideVO parent;
	public ConstReGuideVO getParent()
	{
		return this.parent;
	}
	public void setParent(ConstReGuideVO parent){
		this.parent=parent;
	}
}
