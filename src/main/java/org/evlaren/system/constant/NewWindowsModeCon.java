package org.evlaren.system.constant;

/**
 * 打开新建窗口模式的常量
 *
 */
public class NewWindowsModeCon {
	/**
	 * 不开窗口
	 */
	public static final short defaultWindow = 1;
	/**
	 * 在新窗口中开
	 */
	public static final short newWindow = 2;
	/**
	 * 在最顶层开
	 */
	public static final short topWindow = 3;

}
