/*
 * Pairs each financing type code with its display label, and getName turns a stored code back into
 * that label.
 */
package org.evlaren.newoperationmanagement.newoperationdata.oprenum;

/**
 * 
 * @Description: 项目融资表中的投资类型
 */

public class FinancingTypeCon {
	/**
	 * 土地抵押贷款 FinancingType landLoans
	 */
	public static final String LANDLOANSStr = "土地抵押贷款";
	public static final short landLoans = 1;
	
	/**
	 * 开发贷款 FinancingType development
	 */
	public static final String DEVELOPMENTStr = "开发贷";
	public static final short development = 2;
	
	/**
	 * 股东借款 FinancingType shareholders
	 */
	public static final String SHAREHOLDERSStr = "股东借款";
	public static final short shareholders = 3;
	
	/**
	 * 其他借款 FinancingType other
	 */
	public static final String OTHERStr = "其他借款";
	/**
	 * Code 9 has no case of its own; getName reaches it only through the default.
	 */
	public static final short other = 9;
	
	/**
	 * Codes without a case, such as 0 or 4, fall to the default and get the label for code 9.
	 */
	public static String getName(short type){
		String name = "";
		switch (type) {
		case landLoans:
			name = LANDLOANSStr;
			break;
		case development:
			name = DEVELOPMENTStr;
			break;
		case shareholders:
			name = SHAREHOLDERSStr;
		break;
		default:
			name = OTHERStr;
		break;
		}
		return name;
	}
	
}
