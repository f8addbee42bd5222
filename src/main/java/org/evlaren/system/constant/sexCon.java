/*
 * Codes for staff sex, with getName returning the Chinese label for a code.
 */
package org.evlaren.system.constant;

/**
 * 员工性别常量
 *
 */
public class sexCon {
	/**
	 * 男
	 */
	public static final short male=1;
	/**
	 * 女
	 */
	public static final short female=2;
	
	/**
	 * 根据key来获取到对应的name
	 */
	public static String getName(short type){
		String name = "";
		switch(type){
			case male:	//男
				name = "男";
				break;
			case female:	//女
				name = "女";
				break;
			// Unknown codes, such as 0, return the empty string.
			default:
				break;
			
		}
		return name;
	}
}
