package org.evlaren.metadata.core.constant;

/**
 * 排序类别
 *
 */
public class MOrderByCon {
	/** 升序**/
	public static final short ASC=1;
	/** 降序**/
	public static final short DESC=2;
	/**
	 * 根据排序的类型常量将该类型的内存读出来，并且返回该排序类型的英文符号
	 * 
	 * @param operator
	 *            排序的类型常量
	 * @return java.lang.String 返回操作符的英文符号
	 */
	public static final String getSymbol(short operator) {
		// ASC is 1 and DESC is 2; the result is the SQL keyword, so it can go straight after ORDER
		// BY.
		switch (operator) {
		    case ASC: return "ASC";
		    case DESC: return "DESC";
		}
		// Any other code, including 0, gives null, so a missing sort direction must be handled by
		// the caller.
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
		// Chinese labels for the same two codes; anything else gives null.
		switch (operator) {
			case ASC:
				return "升序";
			case DESC:
				return "降序";
		}
		return null;
	}
	
}
