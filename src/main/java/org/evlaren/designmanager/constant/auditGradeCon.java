/*
 * Short audit grade codes: less is 1, general is 2, important is 3.
 */
package org.evlaren.designmanager.constant;

public class auditGradeCon {
	public static final short less=1;
	public static final short general=2;
	public static final short important=3;
	
}
