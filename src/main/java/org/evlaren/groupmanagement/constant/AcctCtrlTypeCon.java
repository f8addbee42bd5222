/*
 * Two short codes, 1 and 2, named warn and forbid.
 */
package org.evlaren.groupmanagement.constant;

public class AcctCtrlTypeCon {
	
	public static final short warn = 1;
	
	public static final short forbid = 2;
}
