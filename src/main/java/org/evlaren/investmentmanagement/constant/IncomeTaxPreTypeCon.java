/*
 * Codes the quarterly and yearly income tax prepayment options, each with a label string, and
 * getName maps a code back to that label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 所得税预缴类型。常量。
 */
public class IncomeTaxPreTypeCon {
 	public static final String seasonPayStr = "季度缴纳";
 	public static final short seasonPay = 1;  //季度缴纳
 	public static final String yearPayStr = "年度缴纳";
 	public static final short yearPay = 2;	//年度缴纳
 	
 	public static String getName(short type){
 		// Any code but 1 or 2 returns empty.
 		String name = "";
 		switch(type){
 			case IncomeTaxPreTypeCon.seasonPay:
 				name = "季度缴纳";
 				break;
 			case IncomeTaxPreTypeCon.yearPay:
 				name = "年度缴纳";
 				break;
 		}
 		return name;
 	}
 	
}
