/*
 * Defines how land is acquired, each way as a short code with a label string, and getName returns
 * the label for a code.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 土地获取方式。常量。
 */
public class LandAcquisitionMethodCon {
 	public static final String governmentPurchaseStr = "政府购买";
	public static final short governmentPurchase = 1;  //政府购买
	public static final String buyStr = "股权或资产收购";
	public static final short buy = 2; //股权或资产收购	
	
	public static String getName(short type){
		// Unmatched codes return empty.
		String name = "";
		switch(type){
			case LandAcquisitionMethodCon.governmentPurchase:
				name = "政府购买";
				break;
			case LandAcquisitionMethodCon.buy:	
				name = "股权或资产收购";
				break;
		}
		return name;
	}
}
