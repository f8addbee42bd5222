package org.evlaren.metadata.ui.core.constant;

/**
 * @mdd.enumeration : 引用属性、调用函数、布局容器
 */
public class MUIItemTypeCon {

	/**
	 * @mdd.label 引用属性
	 */
	public static final short PROPERTYITEM = 1;

	/**
	 * @mdd.label 调用函数
	 */
	public static final short FUNCTIONITEM = 2;

	/**
	 * @mdd.label 布局容器
	 */
	public static final short CONTAINER = 3;
}
