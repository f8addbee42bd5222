/*
 * Defines the five invoice status codes and maps each code to its Chinese display name.
 */
package org.evlaren.financemanagement.constant;

public class BillStatusCon {
	public final static short register = 1; //发票状态_登记
	public final static short receive = 2; //发票状态_已领用
	public final static short print = 3; //发票状态_已打印
	public final static short destroy = 4; //发票状态_作废
	public final static short verifyNum = 5; //发票状态_已核销
	
	/**
	 * Compares against the literals 1 to 5 rather than the constants, so the two must be changed
	 * together. Any other code returns an empty string.
	 */
	public static String getName(short type) {
		String name = "";
		if (type == 1) {
			name = "登记";
		} else if (type == 2) {
			name = "已领用";
		} else if (type == 3) {
			name = "已打印";
		}else if (type == 4) {
			name = "作废";
		}else if (type == 5) {
			name = "已核销";
		}
		return name;
	}
}
