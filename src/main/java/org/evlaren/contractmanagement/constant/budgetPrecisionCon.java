/*
 * Two budget precision codes, yuan and wanYuan, with label constants and getName mapping codes to
 * labels.
 */
package org.evlaren.contractmanagement.constant;

/**
 * budgetPrecisionCon类
 * 预算精度
 *
 */
public class budgetPrecisionCon {
	/**
	 * 元
	 */
	public static final String yuanStr = "元";
	public static final short yuan = 1;
	
	/**
	 * 万元
	 */
	public static final String wanYuanStr = "万元";
	public static final short wanYuan = 2;
	
	/**
	 * Unknown codes, for example 0, return an empty string rather than a default unit.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
			case yuan:
				name = "元";
				break;
			case wanYuan:
				name = "万元";
				break;
			default:
				break;
		}
		return name;
	}
}
