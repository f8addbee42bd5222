/*
 * Short codes 1 to 15 for relational operators in query conditions, with three parallel switch
 * lookups: the SQL operator text, a Chinese label, and the constant's own name as a key. The
 * numbering does not follow operator order; the like variants are spread across codes 4, 8, 9, 12
 * and 15. Any code outside 1 to 15 returns null from all three lookups.
 */
package org.evlaren.metadata.core.constant;

/**
 * @名称：MOperatorTypeCon.java 类描述：关系运算类型常量定义
 * 
 */
public class MOperatorTypeCon {
	/** 等于  "="*/
	public static final short EQ = 1;
	/** 不等于  "<>"*/
	public static final short NEQ = 2;
	/** 小于等于 "<=" */
	public static final short LTE = 3;
	/** 右匹配，like "% " */
	public static final short LIKE1 = 4;
	/** 大于等于 ">=" */
	public static final short GTE = 5;
	/** 小于 "<"	*/
	public static final short LT = 6;
	/** 大于 ">"	*/
	public static final short GT = 7;
	/** 左右匹配 like "% %" */
	public static final short LIKE = 8;
	/** 左匹配，like "%" */
	public static final short LIKE2= 9;
	/** 包含于  in */
	public static final short IN= 10;
	/** 不包含于、不属于 notin */	
	public static final short NOTIN= 11;
	/** 包含 like */	
	public static final short INCLUDE= 12;
	/** 为空 is is null */	
	public static final short ISNULL= 13;
	/** 不为空 /is is not null */	
	public static final short ISNOTNULL= 14;
	/** 不匹配 */	
	public static final short NOTLIKE= 15;
	/**
	 * 根据操作符的类型常量将该类型的内存读出来，并且返回该操作符类型的英文符号
	 * 
	 * @param operator
	 *            操作符的类型常量
	 * @return java.lang.String 返回操作符的英文符号
	 */
	public static final String getSymbol(short operator) {
		// Four codes (LIKE1, LIKE, LIKE2, INCLUDE) all yield plain "like", and no % is added here,
		// so whoever builds the pattern must place the wildcards according to the code; for
		// example, both 4 and 9 give "like".
		switch (operator) {
			case EQ:
				return "=";
			case NEQ:
				return "<>";
			case LTE:
				return "<=";
			case LIKE1:
				return "like";
			case GTE:
				return ">=";
			case LT:
				return "<";
			case GT:
				return ">";	
			case LIKE:
				return "like";
			case LIKE2:
				return "like";
			case IN:
				return "in";				
			case NOTIN:
				return "not in";	
			case INCLUDE:
				return "like";	
			// ISNULL and ISNOTNULL return the whole predicate tail, so no value operand should
			// follow them in the SQL.
			case ISNULL:
				return "is null";	
			case ISNOTNULL:
				return "is not null";			
			case NOTLIKE:
				return "not like";				
		}
		// Reached by any code that has no case, such as 0 or 16.
		return null;
	}

	/**
	 * 根据操作符的类型常量将该类型的内存读出来，并且返回该操作符类型的中文符号
	 * 
	 * @param operator
	 *            操作符的类型常量
	 * @return java.lang.String 返回操作符的中文符号
	 */
	public static final String getSymbol_zh_CN(short operator) {
		// Gives a Chinese label for each code and, unlike getSymbol, tells the like variants
		// apart; returns null for unknown codes.
		switch (operator) {
			case EQ:
				return "等于";
			case NEQ:
				return "不等于";
			case LTE:
				return "小于等于";
			case LIKE1:
				return "右匹配";
			case GTE:
				return "大于等于";
			case LT:
				return "小于";
			case GT:
				return "大于";	
			case LIKE:
				return "左右匹配";
			case LIKE2:
				return "左匹配";
			case IN:
				return "包含于";				
			case NOTIN:
				return "不包含于";
			case INCLUDE:
				return "包含";		
			case ISNULL:
				return "为空";	
			case ISNOTNULL:
				return "不为空";		
			case NOTLIKE:
				return "不匹配";				
		}
		return null;
	}

	/**
	 * 根据操作符的类型常量将该类型的内存读出来，并且返回该操作符类型的短字符名称
	 * 
	 * @param operator
	 *            操作符的类型常量
	 * @return java.lang.String 返回操作符的短字符文字
	 */
	public static final String getKey(short operator) {
		// Returns the constant's own field name as text, so 10 gives "IN" and 14 gives
		// "ISNOTNULL"; returns null for unknown codes.
		switch (operator) {
			case EQ:
				return "EQ";
			case NEQ:
				return "NEQ";
			case LTE:
				return "LTE";
			case LIKE1:
				return "LIKE1";
			case GTE:
				return "GTE";
			case LT:
				return "LT";
			case GT:
				return "GT";	
			case LIKE:
				return "LIKE";
			case LIKE2:
				return "LIKE2";
			case IN:
				return "IN";				
			case NOTIN:
				return "NOTIN";
			case INCLUDE:
				return "INCLUDE";								
			case ISNULL:
				return "ISNULL";	
			case ISNOTNULL:
				return "ISNOTNULL";								
			case NOTLIKE:
				return "NOTLIKE";				
		}
		return null;
	}
	
}
