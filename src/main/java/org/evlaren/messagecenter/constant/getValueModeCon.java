/*
 * Short codes for how a reminder gets its value; RemaindProxyBase switches on them.
 */
package org.evlaren.messagecenter.constant;

public class getValueModeCon {
	/**
	 * 表达式
	 */
	public static final short expression = 1;
	
	/**
	 * 业务服务
	 */
	public static final short businessservice = 2;
}
