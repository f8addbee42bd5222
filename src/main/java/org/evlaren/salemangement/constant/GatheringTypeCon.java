package org.evlaren.salemangement.constant;

/**
 * @ClassName: GatheringTypeCon
 * @Description: 收款类型
 */
public class GatheringTypeCon {
	/**
	 * 银行单
	 */
	public static final short  bank = 1;
	/**
	 * 现金
	 */
	public static final short  cash = 2;
	/**
	 * 票据
	 */
	public static final short  bill = 3;
}
