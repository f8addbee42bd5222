/*
 * Lists the short codes for how an amount is computed and maps each to its Chinese label via
 * getName.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 计算方式。常量。
 */
public class ComputingMethodCon {
 	/**
 	 * Zero is a real code here, so getName(0) returns a label rather than the empty string.
 	 */
 	public static final short none = 0;
	public static final short totalAmount = 1; //总金额录入
	public static final short coefficientMultBase = 2; //系数*基数
	public static final short formula = 3; //计算公式
	
	public static String getName(short type){
		String name = "";
		switch(type){
			case ComputingMethodCon.none:
				name = "无";
				break;
			case ComputingMethodCon.totalAmount :
				name = "总金额录入";
				break;
			case ComputingMethodCon.coefficientMultBase :
				name = "系数*基数";
				break;
			case ComputingMethodCon.formula :
				name = "计算公式";
				break;
		}
		return name;
	}
}
