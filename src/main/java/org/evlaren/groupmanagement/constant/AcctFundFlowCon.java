/*
 * Four short codes, 1 to 4, for input, output and their unFund counterparts.
 */
package org.evlaren.groupmanagement.constant;

public class AcctFundFlowCon {
	
	public static final short input = 1;
	
	public static final short output = 2;
	
	public static final short unFundInput = 3;
	
	public static final short unFundOutput = 4;
}
