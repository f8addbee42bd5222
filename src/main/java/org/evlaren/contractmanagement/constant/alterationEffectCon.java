/*
 * Two alteration effect codes, before and after, plus getName that gives a short label.
 */
package org.evlaren.contractmanagement.constant;

/**
 * 变更效应
 *
 */
public class alterationEffectCon {
	/**
	 * 事前签认
	 */							  
	public static final short before = 1;
	
	/**
	 * 事后签证
	 */
	public static final short after = 2;
	
	/**
	 * Returns only the leading two characters of each Javadoc label, and an empty string for any
	 * other code.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
		 	case before:
		 		name = "事前";
				break;
			case after:
				name = "事后";
				break;
			default:
				break;
		}
		return name;
	}
	
	
}
