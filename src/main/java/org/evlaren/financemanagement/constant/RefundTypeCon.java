/*
 * Defines refund type codes and their names, picks the class code for a refund type, and maps a
 * sale transaction type to a refund type.
 */
package org.evlaren.financemanagement.constant;

/**
 * 退款
 *
 */
public class RefundTypeCon {

	/**
	 * 退号
	 */
	public final static short rowNumber = 1;

	/**
	 * 退房
	 */
	public final static short saleTransactionCheckOut = 3;

	/**
	 * 换房
	 */
	public final static short saleTransactionMove = 4;

	// 面积补差
	public final static short complement = 5;

	// 金额变更
	public final static short changeAmount = 6;

	public static String getNameByKey(short key) {
		String name = null;
		switch (key) {
		case 1:
			name = "退号";
			break;
		// Code 2 has no constant and, like any unknown key, yields an empty string.
		case 2:
			name = "";
			break;
		case 3:
			name = "退房";
			break;
		case 4:
			name = "换房";
			break;
		case 5:
			name = "面积补差 ";
			break;
		case 6:
			name = "金额变更";
			break;
		default:
			name = "";
			break;
		}
		return name;
	}

	public static String getClassCode(Short refundType) {
		String classCode = "SubscribeVVO";

		// refundType is unboxed for the comparison, so null throws NullPointerException. Every
		// non-null value other than 1 keeps "SubscribeVVO".
		if (refundType == 1) // 退排号
			classCode = "RowNumberVO";

		return classCode;
	}
	
	/**
	 * 根据交易类型得到退款类型
	 * @param type
	 * @return
	 */
	public static short getRefundedTypeBySaleTransactionType(Short type){
		short rs = RefundTypeCon.changeAmount;
		
		// type is unboxed, so null throws NullPointerException. 1 maps to 3 and 2 maps to 4, while
		// any other value, for example 0, stays at changeAmount (6).
		if(type == 1){ //退房
			rs = RefundTypeCon.saleTransactionCheckOut;
		}else if(type == 2){ //换房
			rs = RefundTypeCon.saleTransactionMove;
		}
		
		return rs;
	}
}
