package org.evlaren.metadata.ui.core.constant;

/**
	@mdd.enumeration :
*/	
public class MUIEventTypeCon {
	
	/**
	 * @mdd.label 值被改变
	 */
	public static final short VALUECHANGED = 1;

	/**
	 * @mdd.label 值在改变过程中
	 */
	public static final short VALUECHANGING = 2;

	/**
	 * @mdd.label 鼠标移入
	 */
	public static final short CURSORIN = 3;

	/**
	 * @mdd.label 鼠标移除
	 */
	public static final short CURSOROUT = 4;

	/**
	 * @mdd.label 按回车键(值必须是有效的)
	 */
	public static final short ENTERED = 5;

	/**
	 * @mdd.label 双击事件
	 */
	public static final short DOUBLECLICKED = 6;
}
