package org.evlaren.metadata.ui.core.constant;

/**
 * @mdd.enumeration :
 */
public class MUIContainerTypeCon {

	/**
	 * @mdd.label 组
	 */
	public static final short GROUP = 1;

	/**
	 * @mdd.label 选项卡
	 */
	public static final short TAB = 2;
}
