package org.evlaren.system.organization.vo;

import org.evlaren.system.permission.vo.Authorizable;

/**
 * @desccription  部门VO基部门
 *  
 */
public class DepartmentVO extends OrgUnitVO  implements Authorizable {

	/**
	 * 分管副总
	 */
	public static final String VICEPRESIDENT = "vicePresident";
	/**
	 * Vice president is a StaffVO reference, so it can be unset; when empty it stays null and no
	 * default is filled in.
	 */
	private StaffVO vicePresident;

	
	/**
	 * 上级业务类的编码
	 */
	@Override
	public String getSuperMClassValueObjectCode() {
		// Reports OrgUnitVO as its parent business class, so it is handled as one kind of org unit
		// rather than a root class.
		return "OrgUnitVO";
	}

	/**
	 * 返回 vicePresident。
	 * 
	 * @return vicePresident
	 */
	public StaffVO getVicePresident() {
		return vicePresident;
	}

	/**
	 * 设置 vicePresident。
	 * 
	 * @param vicePresident
	 *            vicePresident
	 */
	public void setVicePresident(StaffVO vicePresident) {
		this.vicePresident = vicePresident;
	}
	

	/**
	 * 职能说明
	 */
	public static final String FUNCTIONEXPLAIN = "functionExplain";
	private String functionExplain;

	/**
	 * 返回 functionExplain。
	 * 
	 * @return functionExplain
	 */
	public String getFunctionExplain() {
		return functionExplain;
	}
	/**
	 * 设置 functionExplain。
	 * 
	 * @param functionExplain
	 *            functionExplain
	 */
	public void setFunctionExplain(String functionExplain) {
		this.functionExplain = functionExplain;
	}

}
