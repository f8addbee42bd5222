/*
 * Three check levels, 0 none, 1 warning and 2 check, each with a label, plus getName mapping codes
 * back.
 */
package org.evlaren.contractmanagement.constant;

/**
 * 控制计算的校验级别（主要根据付款申请执行比控制执行会出现合同执行超出合同付款余量）
 *
 */
public class checkLevelCon {
	/**
	 * 不校验
	 */
	public static final String noCheckStr = "不校验";
	public static final short noCheck = 0;
	
	/**
	 * 警告
	 */
	public static final String warningStr = "警告";
	public static final short warning = 1;
	
	/**
	 * 校验
	 */
	public static final String checkStr = "校验";
	public static final short check = 2;
	
	/**
	 * Because noCheck is 0, a short field left at its Java default maps to the no-check label;
	 * negative codes or codes above 2 return an empty string.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
			case noCheck:
				name = "不校验";
				break;
			case warning:
				name = "警告";
				break;
			case check:
				name = "校验";
				break;
			default:
				break;
		}
		return name;
	}
}
