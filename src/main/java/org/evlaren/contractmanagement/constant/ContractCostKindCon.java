/*
 * Three short codes, 1 to 3, for a contract cost kind.
 */
package org.evlaren.contractmanagement.constant;

public class ContractCostKindCon {

	public static final short confirm= 1;
	
	public static final short essence = 2;
	
	public static final short estimate =3;
}
