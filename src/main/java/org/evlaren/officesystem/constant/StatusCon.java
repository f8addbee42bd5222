package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：新闻状态类
 * 
 */
public class StatusCon {

	/**
	 * 草稿 1
	 */
	public static final short entry=1;
	
	/**
	 * 已发布 2
	 */
	public static final short published=2;
	
}
