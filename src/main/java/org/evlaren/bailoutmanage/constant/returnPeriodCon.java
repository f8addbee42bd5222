package org.evlaren.bailoutmanage.constant;

/**
 * 系统常量设置
 */
public class returnPeriodCon {

	
	/**
	 * 还本周期
	 */

		// 月
		public static final short month = 1;
		//季
		public static final short crop = 2;
		//半年
		public static final short halfYear = 3;
		//年
		public static final short year = 4;
}
