package org.evlaren.salemangement.constant;

/**
 * @ClassName: ContractRegisterStatusCon
 * @Description: 出证状态
 */
public class ContractRegisterStatusCon { 
	/**
	 * 未提交
	 */
	public static final short  unSubmit = 1;
	
	/**
	 * 已提交
	 */
	public static final short  submit = 2;
	 
	/**
	 * 已完成
	 */
	public static final short  finish = 3; 
	
}
