/*
 * Codes investor kinds as 1 to 3 (natural person, external unit, internal unit) and maps each to
 * its Chinese label via getName; other codes give empty.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 投资者类型。常量。
 */
public class InvestorsTypeCon {
	
	public static final short   naturalPerson= 1; //自然人
	public static final short  externalUnit= 2; //外部单位
	public static final short   internalUnit= 3; //内部单位
	
	public static String getName(short type){
		String name = "";
		switch(type){
			case InvestorsTypeCon.naturalPerson :
				name = "自然人";
				break;
			case InvestorsTypeCon.externalUnit :
				name = "外部单位";
				break;
			case InvestorsTypeCon.internalUnit :
				name = "内部单位";
				break;
		}
		return name;
	}
}
