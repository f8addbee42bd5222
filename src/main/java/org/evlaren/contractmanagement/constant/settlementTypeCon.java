/*
 * Maps the settlement type codes 1 and 2 to their display labels; getName returns an empty string
 * for any other code.
 */
package org.evlaren.contractmanagement.constant;

public class settlementTypeCon {
	
	/**
	 * 进度结算
	 */
	public static final String progressSettlementStr = "进度结算";
	public static final short progressSettlement = 1;
	
	/**
	 * 合同结算
	 */
	public static final String contractSettlementStr = "合同结算";
	public static final short contractSettlement = 2;

	public settlementTypeCon() {
	}

	public static String getName(short type) {
		String name = "";
		switch (type) {
		case 1:
			name = progressSettlementStr;
			break;
		case 2:
			name = contractSettlementStr;
			break;
		}
		return name;
	}
}
