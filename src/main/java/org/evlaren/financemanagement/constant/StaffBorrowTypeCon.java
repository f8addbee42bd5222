/*
 * Defines the two staff borrowing types, personal and supplier, and maps each to its name.
 */
package org.evlaren.financemanagement.constant;

/* 员工借款类型 */
public class StaffBorrowTypeCon {
	/**
	 * 借款类型 1.
	 * 个人借款
	 */
	public final static  short staff=  1;
	
	/**
	 * 借款类型 2.
	 * 供应商借款
	 */
	public final static  short supplier=  2;

	public static String getNameByKey(short key) {
		// Any key other than 1 or 2 yields an empty string.
		String name = null;
		switch (key) {
		case 1:
			name = "个人借款";
			break;
		case 2:
			name = "供应商借款";
			break;
		default:
			name = "";
			break;
		}
		return name;
	}
}
