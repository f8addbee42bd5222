/*
 * Codes for the password rule level and getName, which returns the text describing what a password
 * must contain.
 */
package org.evlaren.system.constant;

/**
 * 密码需符合的规则类型常量
 *
 */
public class passwordLevelCon {
	/**
	 * 无
	 */
	public static final short nothing=1;
	/**
	 * 中级
	 */
	public static final short levelMiddle=2;
	/**
	 * 强等级
	 */
	public static final short levelStrong=3;
	/**
	 * 根据key来获取到对应的name
	 */
	public static String getName(short type){
		String name = "";
		switch(type){
		// The no-rule level maps to an empty string, the same result as an unknown code.
		case nothing:	//无
			name = "";
			break;
		case levelMiddle:	//中级
			name = "必须含有字母及数字";
			break;
		case levelStrong:	//强等级
			name = "必须含有字母及数字及大写字母";
			break;
		default:
				break;
		}
		return name;
	}
}
