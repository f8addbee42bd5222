/*
 * Defines the two loan kinds used for financing as short codes and returns their Chinese labels
 * from getName, or empty for any other code.
 */
package org.evlaren.investmentmanagement.constant;

public class FinancingTypeCon {

	public static final short developmentLoan = 1; //开发借款
	public static final short operatingLoan = 2;//经营借款
	
	public static String getName(short type){
		String name = "";
		switch(type){
			case FinancingTypeCon.developmentLoan :
				name = "开发借款";
				break;
			case FinancingTypeCon.operatingLoan :
				name = "经营借款";
				break;
		}
		return name;
	}
	
}
