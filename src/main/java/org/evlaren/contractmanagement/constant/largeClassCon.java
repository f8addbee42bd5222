/*
 * Four contract large-class codes, 1 to 4, each paired with a Chinese label constant, and getName
 * mapping a code to its label.
 */
package org.evlaren.contractmanagement.constant;

/**
 * 常量
 * 合同大类
 * 
 */

public class largeClassCon {
	
	/**
	 * 正式合同
	 */
	public static final String formalcontract = "正式合同";
	public static final short formalContract = 1;

	/**
	 * 预计合同
	 */
	public static final String expectcontract = "预计合同";
	public static final short expectContract = 2;

	/**
	 * 费用
	 */
	public static final String costmoney = "费用";
	public static final short costMoney = 3;

	/**
	 * 员工报销
	 */
	public static final String staffftype = "员工报销";
	public static final short stafffType = 4;

	
	/**
	 * Each case returns a literal equal to the matching label constant, so the two have to change
	 * together; any code outside 1 to 4, including 0, returns an empty string.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
			case formalContract:
				name = "正式合同";
				break;
			case expectContract:
				name = "预计合同";
				break;
			case costMoney:
				name = "费用";
				break;
			case stafffType:
				name = "员工报销";
				break;
			default:
				break;
		}
		return name;
	}
}
