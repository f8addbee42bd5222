/*
 * Short codes for contract change types: confirmation as regular staff, renewal, termination and
 * other.
 */
package org.evlaren.hrsystem.constant;

public class modifyTypeCon {
	public static final short permanentSaff = 1;  // (1.转正)
	public static final short renewal = 2;        // (2.续签)
	public static final short reseal = 3;         // (3.解约)
	public static final short else1 = 4;          // (4.其他)

}
