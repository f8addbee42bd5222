/*
 * Codes the repayment date choice, the day the land mortgage loan is released or a specified date,
 * as 1 or 2, and getName returns the Chinese label or empty.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 还款类型。常量。
 */
public class RepaymentTypeCon {
 	public static final short loanDate = 1; //土地抵押贷款放款当日
	public static final short assignDate = 2; //指定日期
	
	public static String getName(short type){
		String name = "";
		switch(type){
			case RepaymentTypeCon.loanDate :
				name = "土地抵押贷款放款当日";
				break;
			case RepaymentTypeCon.assignDate :
				name = "指定日期";
				break;
		}
		return name;
	}
}
