package org.evlaren.system.constant;

/**
 * 菜单类型常量
 *
 */
public class MenuTypeCon {
	/**
	 * 菜单
	 */
	public static final short menu = 1;
	/**
	 * 菜单项
	 */
	public static final short menuItem = 2;
	/**
	 * 磁力方块
	 */
	public static final short menuTile = 3;
}
