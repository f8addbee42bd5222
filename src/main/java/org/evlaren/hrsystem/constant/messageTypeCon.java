/*
 * Short codes for message severity: none, reminder and warning.
 */
package org.evlaren.hrsystem.constant;

public class messageTypeCon {
	public static final short none = 0;     // (0.无)
	public static final short message = 1;  // (1.提醒)
	public static final short error = 2;    // (2.警告)

}
