/*
 * Defines three short codes for time dimensions (year, month, whole project) and maps each code to
 * its Chinese display label.
 */
package org.evlaren.newoperationmanagement.constant;

public class TimeDimensionCon {
	public static final short 	year = 1;//年度
	public static final short month = 2;//月份
	public static final short total = 3;//整盘
	/**
	 * 根据主键得到显示事物的名称
	 * @param dataItem
	 * @return 名称，未知值返回空串
	 */
	public static  String getName(short dataItem){
		// The case labels are the literals 1 to 3, matching the constants above.
		switch(dataItem){
		case 1:
			return "年度";
		case 2:
			return "月份";
		case 3:
			return "整盘";
		default :
			return "";
		}
	}
}
