/*
 * Defines the three collection voucher kinds as codes 1 to 3, plus four string tags; getName
 * returns a Chinese label for each code.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: 收款单类型（收款单、换票单、退定单）
 * @Description: 收款单类型（收款单、换票单、退定单）
 */
public class CollectVoucherTypeCon {
	/**
	 * 收款单
	 */
	public static final short  collect = 1; 
	/**
	 * 换票单
	 */
	public static final short  exchange = 2; 
	/**
	 * 退定单(悔约)
	 */
	public static final short  breakContract = 3;
	
	/**
	 * 排号
	 */
	public static final String TARTINGTAG = "tarting";

	/**
	 * 换票单
	 */
	public static final String CHANGEBILLTAG = "changeBill";
	
	/**
	 * 退款
	 */
	public static final String REFUNDTAG = "refund";
	
	/**
	 * 转款
	 */
	public static final String  TRANSFERTAG = "transfer";

	public static String getName(short type) {
		String name = "";
		if (type == CollectVoucherTypeCon.collect) {
			name = "收款单";
		} else if (type == CollectVoucherTypeCon.exchange) {
			name = "换票单";
		}else if (type == CollectVoucherTypeCon.breakContract) {
			name = "挞定单";
		}

		// Codes other than 1 to 3 return the empty string set at the start.
		return name;
	}
	
}
