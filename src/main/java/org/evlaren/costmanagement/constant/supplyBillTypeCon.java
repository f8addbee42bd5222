/*
 * Tells supply bills with a material contract (1) apart from those without one (2).
 */
package org.evlaren.costmanagement.constant;

public class supplyBillTypeCon {
	/** 有材料合同*/
	public static final short contract= 1;
	/** 无材料合同*/
	public static final short uncontract= 2;
	
	/**
	 * Any code other than 1 or 2 gives an empty string.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
			case contract: 			name = "有材料合同";	break;
			case uncontract: 		name = "无材料合同";	break;
		}
		return name;
	}
}
