/*
 * Two news-status codes as short constants: entry is 1, published is 2.
 */
package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：新闻状态
 * 
 */
public class NewsStatusCon {

	public static final short entry=1;
	
	public static final short published=2;
}
