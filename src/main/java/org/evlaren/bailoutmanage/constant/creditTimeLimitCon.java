package org.evlaren.bailoutmanage.constant;

/**
 * 系统常量设置
 */
public class creditTimeLimitCon {

	
	/**
	 * 授信期限
	 */

		// 短期
		public static final short liu = 1;
		// 中期
		public static final short yi = 2;
		//长期
		public static final short san = 3;
		//其他
		public static final short wu = 4;
}
