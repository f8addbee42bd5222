/*
 * Gives each period kind a short code and a label string; getName maps code to label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 周期类型。常量。
 */
public class CycleTypeCon {
 	public static final String yearStr = "年度";
	public static final short year = 1; //年度
	public static final String seasonStr = "季度";
	public static final short season = 2; //季度
	public static final String monthStr = "月";
	public static final short month = 3; //月
	
	public static String getName(short type){
		// The cases return literals equal to the Str constants, so a changed label must be edited
		// in both places.
		String name = "";
		switch(type){
			case CycleTypeCon.year:
				name = "年度";
				break;
			case CycleTypeCon.season :
				name = "季度";
				break;
			case CycleTypeCon.month :
				name = "月";
				break;
		}
		return name;
	}
}
