/*
 * Holds the short codes 1 to 4 that identify budget period types, one constant per type.
 */
package org.evlaren.budgetmanagement.constant;

public class BudgetPeriodCon {
	
	/*
	 * one(1,'年度预算'),
	 * two(2,'半年度预算'),
	 * four(3,'季度预算'),
	 * twelve(4,'月度预算');
	 */
	
	public static final short one = 1;
	public static final short two = 2;
	public static final short four = 3;
	public static final short twelve = 4;
	
}
