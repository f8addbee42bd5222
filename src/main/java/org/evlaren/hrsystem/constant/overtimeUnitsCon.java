/*
 * Short codes for overtime units, day or hour. Two helpers return the Chinese unit word for a
 * code: one takes an overtime unit and one a rest unit. Both map identically and return an empty
 * string for any other code.
 */
package org.evlaren.hrsystem.constant;

public class overtimeUnitsCon {
	public static final short day = 1;          // (1.天)
	public static final short hour = 2;         // (2.小时)
	
	public final static String getString_zh_DH(short addUnit_zh){
		String result = "";
		switch(addUnit_zh){
		case day:
			result = "天";
			break;
		case hour:
			result = "小时";
			break;
		default:
			result = "";
		}
		return result;
	}
	
	public final static String getString_zh_DK(short restUnit_zh){
		String result = "";
		switch(restUnit_zh){
		case day:
			result = "天";
			break;
		case hour:
			result = "小时";
			break;
		default:
			result = "";
		}
		return result;
	}
}
