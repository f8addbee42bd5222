/*
 * Short codes one through twelve for the calendar months. Each constant equals its month number,
 * which matches the month range quarterCon.getNameStr converts to quarters.
 */
package org.evlaren.hrsystem.constant;

public class monthCon {
	public static final short one = 1;             // (1.一月)
	public static final short two = 2;             // (2.二月)
	public static final short three = 3;           // (3.三月)
	public static final short four = 4;            // (4.四月)
	public static final short five = 5;            // (5.五月)
	public static final short six = 6;             // (6.六月)
	public static final short seven = 7;           // (7.七月)
	public static final short eight = 8;           // (8.八月)
	public static final short nine = 9;            // (9.九月)
	public static final short ten = 10;            // (10.十月)
	public static final short eleven = 11;         // (11.十一月)
	public static final short twelve = 12;         // (12.十二月)

}
