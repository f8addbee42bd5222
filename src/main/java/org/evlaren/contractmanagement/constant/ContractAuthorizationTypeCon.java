package org.evlaren.contractmanagement.constant;

/**
 * 常量
 * 合同授权类型
 * 
 */

public class ContractAuthorizationTypeCon {

	/**
	 * 全员
	 */
	public static final short everyone = 1;
	/**
	 * 部门授权
	 */
	public static final short byDepartment = 2;
	/**
	 * 员工授权
	 */
	public static final short byStaff = 3;
	/**
	 * 岗位授权
	 */
	public static final short byRole = 4;
	/**
	 * 人员授权
	 */
	public static final short byUser = 5;
	
}
