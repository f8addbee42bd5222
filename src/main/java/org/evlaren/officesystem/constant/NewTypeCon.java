/*
 * Holds five news-category codes as short constants, numbered 1 through 5 with no gaps.
 */
package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：新闻类型
 * 
 */
public class NewTypeCon {

	public static final short entertainment=1;
	
	public static final short military=2;
	
	public static final short sports=3;
	
	public static final short technology=4;
	
	public static final short education=5;
}
