/*
 * Short codes classifying a pay item as paid out, deducted, follow-up, or personal income tax
 * withholding.
 */
package org.evlaren.hrsystem.constant;

public class itemTypeCon {
	public static final short payoff = 1;            // (1.发放)
	public static final short deduct = 2;            // (2.扣除)
	public static final short scottare = 3;          // (3.跟进)
	public static final short withholdTax = 4;       // (4.扣缴个税)

}
