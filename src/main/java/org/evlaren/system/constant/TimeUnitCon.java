/*
 * Short codes for time units, with hour 6, day 1 through year 4 and none 5, plus two lookups:
 * getMillisecond turns a unit into a duration and getName into a Chinese label. The codes are not
 * in size order, so hour cannot be compared with day by value.
 */
package org.evlaren.system.constant;

public class TimeUnitCon {
	/**
	 * 时
	 */
	public static final short hour = 6;
	
	/**
	 * 天
	 */
	public static final short day = 1;
	/**
	 * 月
	 */
	public static final short month = 2;
	/**
	 * 季度
	 */
	public static final short quarter = 3;
	/**
	 * 年
	 */
	public static final short year = 4;
	/**
	 * 无
	 */
	public static final short none = 5;
	/**
	 * 由指定时间单位对应的时间毫秒数
	 */
	public static final long getMillisecond(short timeUnit) {
		switch (timeUnit) {
		case 1:
			// Worked out in int: 24*60*60*1000 = 86,400,000, which fits the int range, then
			// widened to long on return.
			return 24 * 60 * 60 * 1000;
		case 6:
			return 1 * 60 * 60 * 1000;
		}
		// Every other code, including month, quarter, year and none, gives 0.
		return 0;
	}

	/**
	 * 获取单位的字符说明
	 */
	public static String getName(short type) {
		// Hour (6) has no case here, so like any unknown code it yields an empty string.
		String name = "";
		switch (type) {
		case 1:
			name = "天";
			break;
		case 2:
			name = "月";
			break;
		case 3:
			name = "季度";
			break;
		case 4:
			name = "年";
			break;
		case 5:
			name = "无";
			break;
		}
		return name;
	}
}
