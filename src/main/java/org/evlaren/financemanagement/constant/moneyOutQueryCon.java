/*
 * Codes for the two cashier query pages, payment request and finance payment, with their names.
 */
package org.evlaren.financemanagement.constant;

/**
 * 出纳查询作为页面
 */
public class moneyOutQueryCon {


	/**
	 * 1.付款申请
	 */
	public final static short pay = 1;
	
	/**
	 * 2. 财务付款
	 */
	public final static short finance = 2;
	
	
	
	public static String getNameByKey(short key) {
		// Unmatched keys return null, since the default case sets nothing.
		String name = null;
		switch (key) {
		case 1:
			name = "付款申请";
			break;
		case 2:
			name = "财务付款 ";
			break;
		default:
			break;
		}
		return name;
	}
}
