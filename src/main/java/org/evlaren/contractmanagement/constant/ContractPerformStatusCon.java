/*
 * Two contract performance status codes plus a lookup that turns a code into its Chinese display
 * label.
 */
package org.evlaren.contractmanagement.constant;

/**
 *合同执行状态常量类
 */
public class ContractPerformStatusCon {

	/**
	 * 正常
	 */
	public static final short normal = 1;
	/**
	 * 非正常
	 */
	public static final short exceptional = 2;
	
	/**
	 * 获取合同执行状态中文
	 */
	public static String getPerformStatus(short status){
		String sta = "";
		switch(status){
		case normal:
			sta="正常";
			break;
		case exceptional:
			sta="非正常";
			break;
		// Unknown codes, 0 included, get the normal label, so the result is never empty.
		default:
			sta="正常";
		}
		
		return sta;
	}
}
