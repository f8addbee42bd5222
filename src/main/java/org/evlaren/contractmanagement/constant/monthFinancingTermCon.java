/*
 * Four financing term codes, monthTerm, quarterTerm, halfYearTerm and yearTerm, numbered 1 to 4,
 * each with a label constant and getName mapping back.
 */
package org.evlaren.contractmanagement.constant;

/**
 * monthFinancingTermCon类
 * 月融资时长
 *
 */
public class monthFinancingTermCon {
	/**
	 * 本月有效
	 */
	public static final String monthTermStr = "本月有效";
	public static final short monthTerm = 1;
	
	/**
	 * 本季度有效
	 */
	public static final String quarterTermStr = "本季度有效";
	public static final short quarterTerm = 2;
	
	/**
	 * 本半年有效
	 */
	public static final String halfYearTermStr = "本半年有效";
	public static final short halfYearTerm = 3;
	
	/**
	 * 本年度有效
	 */
	public static final String yearTermStr = "本年度有效";
	public static final short yearTerm = 4;
	
	/**
	 * Each case returns the literal equal to the matching Str constant; codes outside 1 to 4 give
	 * an empty string.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
			case monthTerm:
				name = "本月有效";
				break;
			case quarterTerm:
				name = "本季度有效";
				break;
			case halfYearTerm:
				name = "本半年有效";
				break;
			case yearTerm:
				name = "本年度有效";
				break;
			default:
				break;
		}
		return name;
	}
}
