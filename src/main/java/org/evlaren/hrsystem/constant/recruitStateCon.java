/*
 * Short codes recording whether a recruit has joined or not yet joined.
 */
package org.evlaren.hrsystem.constant;

public class recruitStateCon {
	public static final short enter = 1;   // (1.已入职)
	public static final short notEnter = 2; // (2.未入职)

}
