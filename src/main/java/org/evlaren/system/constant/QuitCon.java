/*
 * Maps employment codes to Chinese labels: getQuitName handles the in-service and quit flags, and
 * getPositionStateName handles position states 1 to 6.
 */
package org.evlaren.system.constant;

public class QuitCon {
	/**
	 * 在职
	 */
	public static final short inservice = 1;
	/**
	 * 离职
	 */
	public static final short quit = 2;

	/**
	 * 获取是否在职标志的字符说明
	 */
	public static String getQuitName(short type) {
		String name = "";
		switch (type) {
		case 1:
			name = "在职";
			break;
		case 2:
			name = "离职";
			break;
		}
		return name;
	}
	
	/**
	 * Its codes have no named constants here; state 4 and quit (2) share the same label but are
	 * separate code sets, so they cannot be swapped.
	 */
	public static String getPositionStateName(short positionState) {
		String name = "";
		switch (positionState) {
		case 1:
			name = "实习";
			break;
		case 2:
			name = "试用";
			break;
		case 3:
			name = "正式";
			break;
		case 4:
			name = "离职";
			break;
		case 5:
			name = "临时工";
			break;
		case 6:
			name = "其他";
			break;
		}
		return name;
	}
}
