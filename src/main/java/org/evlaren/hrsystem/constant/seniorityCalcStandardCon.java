/*
 * Short codes for when seniority counting starts: this month, next month, or by exact date.
 */
package org.evlaren.hrsystem.constant;

public class seniorityCalcStandardCon {
	public static final short onMonth = 1;    // (1.当月)
	public static final short nextMonth = 2;  // (2.次月)
	public static final short calcByDate = 3; // (3.按日期计算)

}
