/*
 * Short codes, starting at zero, for how a pay item's amount is counted, from no salary through
 * personal income tax. The class holds constants only.
 */
package org.evlaren.hrsystem.constant;

public class countTypeCon {
	public static final short not = 0;                 // (0.无资薪)
	public static final short enterUp = 1;             // (1.首期收入)
	public static final short countMath = 2;           // (2.计数收入)
	public static final short seniorityPay = 3;        // (3.司龄计存)
	public static final short taxCount = 4;            // (4.个税计算)
	public static final short tax = 5;                 // (5.个人所得税)

}
