/*
 * Short codes for interview outcomes: qualified, not qualified, or moved to another position.
 */
package org.evlaren.hrsystem.constant;

public class interviewResultCon {
	public static final short qualified = 1;     // (1.合格)
	public static final short notQualifed = 2;   // (2.不合格)
	public static final short moveOther = 3;     // (3.转其他职位)

}
