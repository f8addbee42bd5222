/*
 * Defines the profit, financing and budget fill-in type codes 1 to 3 with their labels, plus a
 * lookup from code to label.
 */
package org.evlaren.operationmanagement.constant;

public class targetTypeCon {
	public final static String profitTargetStr = "利润填报";
	public final static short profitTarget = 1;
	public final static String financingTargetStr = "融资填报";
	public final static short financingTarget = 2;
	public final static String budgetTargetStr = "预算填报";
	public final static short budgetTarget = 3;
	
	public static String getName(short type) {
		// The cases return literals equal to the Str constants; an unmatched code gives the empty
		// string.
		String name = "";
		switch (type) {
		case targetTypeCon.profitTarget:
			name = "利润填报";
			break;
		case targetTypeCon.financingTarget:
			name = "融资填报";
			break;	
		case targetTypeCon.budgetTarget:
			name = "预算填报";
			break;
		default:
			break;
		}
		return name;
	}
}
