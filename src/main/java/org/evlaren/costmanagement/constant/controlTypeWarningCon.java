/*
 * Control strength codes: no control (1), warning only (2), block the operation (3).
 */
package org.evlaren.costmanagement.constant;

public class controlTypeWarningCon {
	/** 不进行管控*/
	public static final short unControl = 1;
	/** 提醒管控*/
	public static final short warning = 2;
	/** 禁止操作*/
	public static final short stop = 3;
}
