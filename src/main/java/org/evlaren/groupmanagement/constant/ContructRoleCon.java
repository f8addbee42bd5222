/*
 * Eight short codes, 1 through 8, name the roles a party can hold, from buyer to supplier, with 8
 * as other.
 */
package org.evlaren.groupmanagement.constant;

public class ContructRoleCon {
	
	public static final short buyer = 1;

	public static final short construction = 2;

	public static final short supervisory = 3;

	public static final short designer = 4;

	public static final short perambulator = 5;

	public static final short gauger = 6;

	public static final short supplier = 7;

	public static final short other = 8;
}
