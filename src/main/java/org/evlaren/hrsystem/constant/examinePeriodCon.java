/*
 * Short codes for assessment period length: year, quarter and month.
 */
package org.evlaren.hrsystem.constant;

public class examinePeriodCon {
	public static final short year = 1;     // (1.年)
	public static final short season = 2;   // (2.季)
	public static final short month = 3;    // (3.月)

}
