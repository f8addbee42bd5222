/*
 * Short codes 1 to 7 for the kinds of action an activity can carry; these fields are static but
 * not final, so they are not compile-time constants.
 */
package org.evlaren.metadata.core.constant;

/**
 * 活动体-动作类型 
 *
 */
public class MActivityActionTypeCon {
	public static short GENERALLIST = 1;
	public static short MAINTENANCE = 2;
	public static short DETAIL = 3;
	public static short REPORT = 4;
	public static short SIMPLEEXE = 5;
	public static short RELATIONGEN = 6;
	public static short BATCHMNT = 7;
}
