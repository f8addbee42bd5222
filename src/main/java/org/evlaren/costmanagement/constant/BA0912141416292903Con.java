/*
 * Three short codes, 1 to 3, for investment, construction and sales income.
 */
package org.evlaren.costmanagement.constant;

public class BA0912141416292903Con {
	/* 投资收益 */
	public static final short invest = 1;
	/* 建造收益 */
	public static final short build = 2;
	/* 销售收益 */
	public static final short salability = 3;
}
