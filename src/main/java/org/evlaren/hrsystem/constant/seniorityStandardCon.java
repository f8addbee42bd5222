/*
 * Short codes choosing whether seniority counts from the entry date or the confirmation date.
 */
package org.evlaren.hrsystem.constant;

public class seniorityStandardCon {
	public static final short entryDate = 1;    // (1.入职日期)
	public static final short positiveDate = 2; // (2.转正日期)

}
