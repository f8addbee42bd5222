/*
 * Two short constants, 1 and 2, with no method mapping them back to labels.
 */
package org.evlaren.groupmanagement.constant;

public class BudgetControlCon {
	
	/**
	 * 年度管控
	 */
	public static final short annalControl = 1;
	
	/**
	 * 月份管控
	 */
	public static final short monthlyControl = 2;
}
