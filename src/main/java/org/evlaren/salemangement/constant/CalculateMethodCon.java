/*
 * Lists four price recalculation methods as short codes 1 to 4, and getName maps each code to a
 * Chinese description.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: CalculateMethodCon
 * @Description: 计算方法
 */


public class CalculateMethodCon {
	/**
	 * 找补算法
	 */
	public static final short reTran = 1;
	/**
	 * 重新计算成交单价
	 */
	public static final short reTranPrice = 2;
	/**
	 * 重新计算成交金额
	 */
	public static final short reTranAmount = 3;
	/**
	 * 自定义公式
	 */
	public static final short cusFormula = 4;   

	public static final String getName(short status) {
		String calculateMethodStr = "";
		switch (status) {
		case reTran:
			calculateMethodStr = "重新计算成交价格";
            break;
		case reTranPrice:
			// Codes 2 and 3 each keep one of total price or unit price fixed and recompute the
			// other.
			calculateMethodStr = "成交总价不变，重新计算成交单价";
            break;
		case reTranAmount:
			calculateMethodStr = "成交单价不变，重新计算成交总价";
            break;
		case cusFormula:
			calculateMethodStr = "自定义公式";
			break;
		// Codes outside 1 to 4 keep the empty string set above.
		default:
			break;
		}
		return calculateMethodStr;
	}
}
