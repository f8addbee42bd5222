/*
 * Numbers finance business types from 1 to 12: receipts, transfers, ticket exchange, invoices,
 * contract and non-contract payments, refunds, materials, loans, deductions, rent and deposits.
 * getName gives each code its Chinese label, and getValueByCollectLine maps a collection line's
 * income/expense flag to one of these types.
 */
package org.evlaren.salemangement.constant.financeinterface;

/**
 * 财务业务类型
 * 
 *
 */
public class FinBusinessTypeCon {
	/**
	 * 收款业务
	 */
	public static final short collection = 1;
	
	/**
	 * 转款业务
	 */
	public static final short turn = 2;
	
	/**
	 * 换票业务
	 */
	public static final short change = 3;
	
	/**
	 * 发票
	 */
	public static final short bill = 4;
	
	/**
	 * 合同付款
	 */
	public static final short conPay = 5;
	
	/**
	 * 非合同付款
	 */
	public static final short noConPay = 6;
	
	/**
	 * 退款业务
	 */
	public static final short refund = 7;
	
	/**
	 * 材料业务
	 */
	public static final short material = 8;
	
	/**
	 * 借款业务
	 */
	public static final short loan = 9;
	
	/**
	 * 合同扣款
	 */
	public static final short charge = 10;
	
	/**
	 * 租金
	 */
	public static final short rent = 11;
	
	/**
	 * 押金
	 */
	public static final short mortgage = 12;
	
	
	/**
	 * 业务类型名称
	 * 
	 * @param type
	 * @return
	 */
	public static String getName(short type){
		String result = "";
		// Values outside 1 to 12 return an empty string.
		switch (type) {
			case 1:
				result = "收款业务";
				break;
			case 2:
				result = "转款业务";
				break;
			case 3:
				result = "换票业务";
				break;
			case 4:
				result = "发票";
				break;
			case 5:
				result = "合同付款";
				break;
			case 6:
				result = "非合同付款";
				break;
			case 7:
				result = "退款业务";
				break;
			case 8:
				result = "材料业务";
				break;
			case 9:
				result = "借款业务";
				break;
			case 10:
				result = "合同扣款";
				break;
			case 11:
				result = "租金";
				break;
			case 12:
				result = "押金";
				break;
			default:
				break;
		}
		return result;
	}
	
	/**
	 * 根据 收款行 收支标志 判断业务类型
	 * 
	 * @param type
	 * @return
	 */
	public static short getValueByCollectLine(short type){
		// Starts at 0, which is not one of the business type codes, and stays 0 for any flag other
		// than 1, 2 or 3; each of those flags maps to the type with the same number, so flag 2
		// gives turn (2).
		short result = 0;
		switch (type) {
			case 1:
				result = FinBusinessTypeCon.collection;
				break;
			case 2:
				result = FinBusinessTypeCon.turn;
				break;
			case 3:
				result = FinBusinessTypeCon.change;
				break;
			default:
				break;
		}
		return result;
	}
}
