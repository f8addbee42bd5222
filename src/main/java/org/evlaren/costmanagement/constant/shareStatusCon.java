/*
 * Apportionment progress codes; the not-counted state is -1, and no code uses 0.
 */
package org.evlaren.costmanagement.constant;

public class shareStatusCon {
	/**
	 * 未统计分摊
	 */
	public static final short undo = -1;
	/**
	 * 进行中
	 */
	public static final short unfin = 1;
	/**
	 * 已完成
	 */
	public static final short fin = 2;
}
