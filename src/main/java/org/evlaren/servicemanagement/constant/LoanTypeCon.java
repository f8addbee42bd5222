/*
 * Loan-type codes for commercial (1) and provident fund (2) loans, plus three lookups that turn a
 * code into a label or into string codes used elsewhere. Each lookup matches only the fund code
 * and sends every other value, unknown ones included, to the commercial result.
 */
package org.evlaren.servicemanagement.constant;

public class LoanTypeCon {
	
	/**
	 * 商业贷款
	 */
	public final static short commercialLoan = 1;
	
	/**
	 * 公积金贷款
	 */
	public final static short accumulationFundLoan = 2;
	
	public static String getName(short loanType){
		String str="";
		switch (loanType) {
		
		case accumulationFundLoan:
			str="公积金贷款";
			break;

		default:
			str="商业贷款";
			break;
		}
		return str;
	}
	
	/**
	 * Returns "3" for the fund code and "2" for anything else; for example, 1 gives "2" and 7 also
	 * gives "2".
	 */
	public static String getInExpenseProperty(short loanType){
		String str="";
		switch (loanType) {
		
		case accumulationFundLoan:
			str="3";
			break;

		default:
			str="2";
			break;
		}
		return str;
	}
	
	/**
	 * The strings "3" and "4" equal ScheduleMaintainTypeCon.commercialLoan and
	 * accumulationFundLoan written as text.
	 */
	public static String getCustomerServiceType(short loanType){
		String str="";
		switch (loanType) {
		
		case accumulationFundLoan:
			str="4";//公积金贷款
			break;

		default:
			str="3";//商业贷款
			break;
		}
		return str;
	}

}
