package org.evlaren.bailoutmanage.constant;

/**
 * 系统常量设置
 */
public class InterestRateTypeCon {

	
	/**
	 * 利率类型
	 */

		//固定利率
		public static final short fixed = 1;
		//浮动利率
		public static final short floating = 2;
}
