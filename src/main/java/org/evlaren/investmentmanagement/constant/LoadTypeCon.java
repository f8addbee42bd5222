/*
 * Codes debt kinds (shareholder loan, bank loan, other loan) as 1 to 3 and returns each Chinese
 * label from getName, empty for other codes.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 负债类型。常量。
 */
public class LoadTypeCon {
	
	public static final short  shareholderLoan= 1; //股东借款
	public static final short  bankLoan= 2; //银行贷款
	public static final short   otherLoan= 3; //其他借款
	
	public static String getName(short type){
		String name = "";
		switch(type){
			case LoadTypeCon.shareholderLoan :
				name = "股东借款";
				break;
			case LoadTypeCon.bankLoan :
				name = "银行贷款";
				break;
			case LoadTypeCon.otherLoan :
				name = "其他借款";
				break;
		}
		return name;
	}
	
	
}
