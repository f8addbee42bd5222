/*
 * Defines the payment (-2) and receipt (2) journal type codes and maps each to its name.
 */
package org.evlaren.financemanagement.constant;

public class InExpenseTyepCon {
	/**
	 * 付款
	 */
	public final static short pay = -2;
	/**
	 * 收款
	 */
	public final static short receive = 2;

	/**
	 * 根据流水账类型key 获得对应类型名称
	 * 
	 * @param key
	 * @return
	 */
	public static String getNameByKey(short key) {
		// Keys other than -2 and 2 return an empty string.
		String name = null;
		switch (key) {
		case -2:
			name = "付款";
			break;
		case 2:
			name = "收款";
			break;
		default:
			name = "";
			break;
		}
		return name;
	}
}
