/*
 * Quarter codes 1 to 4 with their Chinese labels, plus lookup and month-to-quarter helpers.
 * getName repeats the label text in its switch instead of using the constants, so a label must be
 * edited in both places.
 */
package org.evlaren.hrsystem.constant;

public class quarterCon {
	public static final short one = 1;
	public static final String onestr = "一季度";
	public static final short two = 2;
	public static final String twostr = "二季度";
	public static final short three = 3;
	public static final String threestr = "三季度";
	public static final short four = 4;
	public static final String fourstr = "四季度";
	public static String getName(short type){
		String name = "";
		switch (type) {
		case 1:
			name = "一季度";
			break;
		case 2:
			name = "二季度";
			break;
		case 3:
			name = "三季度";
			break;
		case 4:
			name = "四季度";
			break;
		default:
			break;
		}
		return name;
	}
	/**
	 * Returns the quarter number for a month from 1 to 12; month 8 gives 3 and month 10 gives 4.
	 * Any other value returns -1.
	 */
	public static short getNameStr(int month){
		short name = -1;
		switch (month) {
		case 1:
			name = 1;
			break;
		case 2:
			name = 1;
			break;
		case 3:
			name = 1;
			break;
		case 4:
			name = 2;
			break;
		case 5:
			name = 2;
			break;
		case 6:
			name = 2;
			break;
		case 7:
			name = 3;
			break;
		case 8:
			name = 3;
			break;
		case 9:
			name = 3;
			break;
		case 10:
			name = 4;
			break;
		case 11:
			name = 4;
			break;
		case 12:
			name = 4;
			break;
		default:
			break;
		}
		return name;
	}
}
