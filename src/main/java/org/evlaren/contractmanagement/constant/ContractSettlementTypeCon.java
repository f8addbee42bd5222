/*
 * Three settlement type codes, each paired with a Chinese label constant, and getName mapping a
 * code back to its label.
 */
package org.evlaren.contractmanagement.constant;

/**
 * 结算类型常量类
 * 
 */
public class ContractSettlementTypeCon {

	/**
	 * 分部结算
	 */
	public static final String partStr = "分部结算";
	public static final short part = 1;
	
	/**
	 * 中止结算
	 */
	public static final String terminationStr = "中止结算";
	public static final short termination = 2;
	
	/**
	 * 最终结算
	 */
	public static final String finalSettleStr = "最终结算";
	public static final short finalSettle = 3;

	/**
	 * Each case assigns a literal equal to the matching Str constant; any other code, such as 0 or
	 * 4, returns an empty string.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
		case part:
			name = "分部结算";
			break;
		case termination:
			name = "中止结算";
			break;
		case finalSettle:
			name = "最终结算";
			break;
		default:
			break;
		}
		return name;
	}
}
