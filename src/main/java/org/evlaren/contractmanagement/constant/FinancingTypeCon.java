/*
 * Two financing type codes, each with a Chinese label constant, and getName turning a code into
 * its label.
 */
package org.evlaren.contractmanagement.constant;

/**
 * 融资类型
 *
 */
public class FinancingTypeCon {
	/** 
	 * 合同
	 */							  
	public static final String contractStr = "合同";
	
	public static final short contract = 1;
	
	/**
	 * 费用
	 */
	public static final String moneyStr = "费用";
	
	public static final short money = 2;
	
	/**
	 * Codes other than 1 and 2 give an empty string, e.g. getName((short) 3) returns "".
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
		 	case contract:
		 		name = "合同";
				break;
			case money:
				name = "费用";
				break;
			default:
				break;
		}
		return name;
	}
	
	
}
