/*
 * Short codes 1 to 3: design, site and other alterations.
 */
package org.evlaren.operationmanagement.constant;

public class alterationTypeCon {
	public final static short design = 1;
	public final static short site = 2;
	public final static short other = 3;
}
