/*
 * Three bill-ownership codes and their labels.
 */
package org.evlaren.costmanagement.constant;

public class BillBelongCon {
	public static final short con = 1;

	public static final short noCon = 2;

	public static final short conPay = 3;

	/**
	 * The literals 1, 2 and 3 equal con, noCon and conPay; any other value gives an empty string.
	 */
	public static String getName(short type) {
		if (type == 1) {
			return "合同付款申请";
		}
		if (type == 2) {
			return "非合同";
		}
		if (type == 3) {
			return "合同";
		}
		return "";
	}
}
