/*
 * Defines the short codes for cash flow measurement modes and maps each code to its Chinese
 * display label through getName.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 资金流量测算
 */
public class CashFlowMeasureCon {

	public static final short byProjectProgress = 1;
	public static final short byRate = 2;
	public static final short autoCalculate = 3;
	public static final short input = 4;
	
	public static String getName(short type){
		// Codes outside 1 to 4 fall through the switch and return this empty string.
		String name = "";
		switch(type){
			case byProjectProgress :
				name = "按工程进度计算";
				break;
			case byRate :
				name = "按比例计算";
				break;
			case autoCalculate :
				name = "自动计算";
				break;
			case input :
				name = "直接录入";
				break;
		}
		return name;
	}
	
}
