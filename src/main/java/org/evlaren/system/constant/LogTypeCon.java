/*
 * Groups the short codes that tell login, business and method log entries apart, numbered 1 to 3.
 */
package org.evlaren.system.constant;

public class LogTypeCon {
	/**
	 * 登录
	 */
	public static final short login = 1;
	/**
	 * 业务
	 */
	public static final short business = 2;
	/**
	 * 方法
	 */
	public static final short method = 3;
}
