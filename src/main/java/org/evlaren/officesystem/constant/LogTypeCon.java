package org.evlaren.officesystem.constant;

/**
 * 系统控件 名称：日志类型
 */
public class LogTypeCon {

	/**
	 * 工作日志
	 */
	public static final short workLog=1;
	
	/**
	 * 个人日志
	 */
	public static final short personalLog=2;
}
