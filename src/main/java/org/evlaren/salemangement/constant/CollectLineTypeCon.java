/*
 * Defines the collect, transfer and refund line kinds as codes 1 to 3, and getName gives their
 * Chinese labels.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: 收款单回款、转款行类型（收款、转款、退款）
 * @Description: 收款单回款、转款行类型（收款、转款、退款）
 */
public class CollectLineTypeCon {

	/**
	 * 收款
	 */
	public static final short  collect = 1;
	
	/**
	 * 转款 （客户） 
	 */
	public static final short  transfer = 2;
	
	/**
	 * 退款 
	 */
	public static final short  refund = 3;

	public static String getName(short key) {
		// Because the name starts as the collect label, unknown codes such as 0 read as a
		// collection.
		String name = "收款";
		switch (key) {
		case collect:
			name = "收款";
			break;
		case transfer:
			name = "转款";
			break;
		case refund:
			name = "退款";
			break;
		default:
			break;
		}
		return name;
	}
	
}
