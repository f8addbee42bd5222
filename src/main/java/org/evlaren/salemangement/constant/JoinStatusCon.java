package org.evlaren.salemangement.constant;

/**
 * @ClassName: JoinStatusCon
 * @Description: 合同入网状态
 */
public class JoinStatusCon {

	/**
	 * 未提交
	 */
	public static final short  unSubmit = 1;
	
	/**
	 * 已受理
	 */
	public static final short  notice = 2;
	
	/**
	 * 办理中
	 */
	public static final short  process = 3; 

	
}
