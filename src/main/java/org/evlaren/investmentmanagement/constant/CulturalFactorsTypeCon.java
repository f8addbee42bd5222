/*
 * Defines short codes for the sensitivity factor kinds and returns each one's Chinese label from
 * getName.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 敏感性因素类型。常量。
 */
public class CulturalFactorsTypeCon {
	
	public static final short  investmentChange= 1; //投资变化
	public static final short  operatingCostChange= 2; //运营费用变化
	public static final short   numberChange= 3; //数量变化
	public static final short  priceChange = 4; //价格变化

	public static String getName(short type){
		// Stays empty for any code outside 1 to 4; for example getName((short) 3) returns the
		// quantity-change label.
		String name = "";
		switch(type){
			case CulturalFactorsTypeCon.investmentChange :
				name = "投资变化";
				break;
			case CulturalFactorsTypeCon.operatingCostChange :
				name = "运营费用变化";
				break;
			case CulturalFactorsTypeCon.numberChange :
				name = "数量变化";
				break;
			case CulturalFactorsTypeCon.priceChange :
				name = "价格变化";
				break;				
		}
		return name;
	}

}
