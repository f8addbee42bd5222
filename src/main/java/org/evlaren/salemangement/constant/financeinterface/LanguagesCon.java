package org.evlaren.salemangement.constant.financeinterface;

/**
 * 语言
 * 
 *
 */
public class LanguagesCon {
	/**
	 * 简体中文
	 */
	public static final short simplifiedChinese = 1;
	
	/**
	 * 繁体中文
	 */
	public static final short traditionalChinese = 2;
	
	/**
	 * 英文
	 */
	public static final short english = 3;
}
