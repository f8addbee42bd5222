/*
 * Codes primary and secondary land development as 1 and 2; getName returns the Chinese label, or
 * an empty string for any other value.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 土地类型。常量。
 */
public class LandTypeCon {
	public static final short primaryLandDev = 1; //一级土地开发;
	public static final short secondaryLandDev = 2;	//二级土地开发
	
	public static String getName(short type){
		String name = "";
		switch(type){
			case LandTypeCon.primaryLandDev :
				name = "一级土地开发";
				break;
			case LandTypeCon.secondaryLandDev :
				name = "二级土地开发";
				break;
		}
		return name;
	}
}
