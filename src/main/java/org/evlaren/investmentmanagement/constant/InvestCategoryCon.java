/*
 * Splits investments into estate and non-estate short codes; getName returns the Chinese label, or
 * an empty string for other codes.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 投资类别。常量。
 */
public class InvestCategoryCon {
 	public static final short estate = 1;  //地产
 	public static final short nonestate = 2;  //非地产
 	public static String getName(short type){
 		String name = "";
 		switch(type){
 			case InvestCategoryCon.estate:
 				name = "地产";
 				break;
 			case InvestCategoryCon.nonestate:
 				name = "非地产";
 				break;
 		}
 		return name;
 	}
}
