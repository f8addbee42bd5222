package org.evlaren.contractmanagement.constant;

/**
 * 付款计划状态
 *
 */
public class PPlanStatusCon {
	
	/**
	 * 未审批
	 */
	public static final short UNAUDITED = 1;
	/**
	 * 已审批
	 */
	public static final short AUDITED = 2;

}
