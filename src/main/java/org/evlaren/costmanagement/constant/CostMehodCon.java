/*
 * Eight cost-method codes numbered 1 to 8 with no gaps; the class holds only the constants, with
 * no label lookup.
 */
package org.evlaren.costmanagement.constant;

public class CostMehodCon {
	public static final short lock = 1;

	public static final short contract = 2;

	public static final short nonContract = 3;

	public static final short payment = 4;

	public static final short intend = 5;

	public static final short finalcost = 6;

	public static final short finalCostAdjust = 7;

	public static final short contractPaymentApply = 8;
}
