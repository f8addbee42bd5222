/*
 * Short codes 1 to 5 for aggregate functions, with two switch lookups that turn a code into its
 * lowercase SQL function name or its Chinese label.
 */
package org.evlaren.metadata.core.constant;

/**
 * @名称：MAggregateFunctionCon.java 类描述：聚集函数
 *
 */
public class MAggregateFunctionCon {
	/** 和 */
	public static final short SUM = 1;
	/** 最大值 */
	public static final short MAX = 2;
	/** 最小值 */
	public static final short MIN = 3;
	/** 平均值 */
	public static final short AVG = 4;
	/** 个数 */
	public static final short COUNT = 5;
	/**
	 * 根据聚集函数的类型常量将该类型的内存读出来，并且返回该聚集函数类型的英文符号
	 * 
	 * @param operator
	 *        聚集函数的类型常量
	 * @return java.lang.String 返回操作符的英文符号
	 */
	public static final String getSymbol(short operator) {
		// Codes outside 1 to 5 match no case and fall through to null, so callers that build SQL
		// from the result must check for it; for example, 4 gives "avg".
		switch (operator) {
			case SUM:
				return "sum";
			case MAX:
				return "max";
			case MIN:
				return "min";
			case AVG:
				return "avg";
			case COUNT:
				return "count";
		}
		return null;
	}
	
	/**
	 * 根据操作符的类型常量将该类型的内存读出来，并且返回该操作符类型的中文符号
	 * 
	 * @param operator
	 *        操作符的类型常量
	 * @return java.lang.String 返回操作符的中文符号
	 */
	public static final String getSymbol_zh_CN(short operator) {
		// Same mapping as getSymbol but to a Chinese label, and it also gives null for any unknown
		// code.
		switch (operator) {
			case SUM:
				return "合计";
			case MAX:
				return "最大";
			case MIN:
				return "最小";
			case AVG:
				return "平均";
			case COUNT:
				return "个数";
		}
		return null;
	}
	
}
