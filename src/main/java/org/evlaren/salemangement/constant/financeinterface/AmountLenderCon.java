/*
 * Numbers the amount kinds that a finance entry can post on its debit or credit side, such as
 * payment, amount received, POS fee, pre-tax amount, tax, transfer-in and transfer-out amounts and
 * invoice amounts. getName turns a code into its Chinese label.
 */
package org.evlaren.salemangement.constant.financeinterface;

/**
 * 金额借贷方
 * 
 *
 */
public class AmountLenderCon {
	/**
	 * 交款金额
	 */
	public static final short payment = 1;
	
	/**
	 * 实际到账金额
	 */
	public static final short actPayMent = 2;
	
	/**
	 * POS机手续费
	 */
	public static final short pos = 3;
	
	/**
	 * 不含税金额
	 */
	public static final short noTax = 4;
	
	/**
	 * 税金
	 */
	public static final short taxAmount = 5;
	
	/**
	 * 转账金额
	 */
	public static final short zcAmount = 6;
	
	/**
	 * 转入不含税金额
	 */
	public static final short zrnAmount = 7;
	
	/**
	 * 转入税金
	 */
	public static final short zrTax = 8;
	
	/**
	 * 转出不含税金额
	 */
	public static final short zcNoTax = 9;
	
	/**
	 * 转出税金
	 */
	public static final short zcTax = 10;
	
	/**
	 * 发票含税金额
	 */
	public static final short billTax = 11;
	
	/**
	 * 发票不含税金额
	 */
	public static final short billNoTax = 12;
	
	/**
	 * 发票进项税额
	 */
	public static final short billInput = 13;
	
	/**
	 * 转入金额
	 */
	public static final short zrAmount = 14;
	
	/**
	 * Labels are looked up by literal numbers, so a new constant needs a matching case here or it
	 * shows as blank text.
	 */
	public static String getName(short type){
		String result = "";
		// Covers codes 1 to 14, matching the constants above; any other value, including 0, gives
		// an empty string.
		switch (type) {
			case 1:
				result = "交款金额";
				break;
			case 2:
				result = "实际到账金额";
				break;
			case 3:
				result = "POS机手续费";
				break;
			case 4:
				result = "不含税金额";
				break;
			case 5:
				result = "税金";
				break;
			case 6:
				result = "转账金额";
				break;
			case 7:
				result = "转入不含税金额";
				break;
			case 8:
				result = "转入税金";
				break;
			case 9:
				result = "转出不含税金额";
				break;
			case 10:
				result = "转出税金";
				break;
			case 11:
				result = "发票含税金额";
				break;
			case 12:
				result = "发票不含税金额";
				break;
			case 13:
				result = "发票进项税额";
				break;
			case 14:
				result = "转入金额";
				break;
			default:
				break;
		}
		return result;
	}
}
