/*
 * Holds the five apportionment-basis codes, 1 to 5, and turns a code into its area label.
 */
package org.evlaren.costmanagement.constant;

public class ApportionTypeCon {
	/* 建筑面积 */
	public static final short architectureArea = 1;
	/* 占地面积 */
	public static final short coverArea = 2;
	/* 可售面积 */
	public static final short salableArea = 3;
	/* 地上建筑面积 */
	public static final short comprisingConstructionArea = 4;
	/* 地下建筑面积 */
	public static final short undergroundArea = 5;
	
	/**
	 * Any code outside 1 to 5 falls through the switch and yields an empty string, not null.
	 */
	public static String getEnumString(short key) {
		String enumStr ="";
		switch (key) {
		case architectureArea:
			enumStr="建筑面积";
			break;
		case coverArea:
			enumStr="占地面积";
			break;
		case salableArea:
			enumStr="可售面积";
			break;
		case comprisingConstructionArea:
			enumStr="地上建筑面积";
			break;
		case undergroundArea:
			enumStr="地下建筑面积";
			break;
		}
		return enumStr;
	}
}
