/*
 * Short codes for probation assessment results. getName maps 1, 2 and 3 to their Chinese labels
 * and any other code to an empty string.
 */
package org.evlaren.hrsystem.constant;

public class assessResultCon {
	public static final short quality = 1; // (1.合格)
	public static final short extend = 2; // (2.延长试用期)
	public static final short noquality = 3; // (3.不合格)
	public static String getName(short type){
		String name = "";
		switch (type) {
		case quality:
			name = "合格";
			break;
		case extend:
			name = "延长试用期";
			break;
		case noquality:
			name = "不合格";
			break;
		default:
			break;
		}
		return name;
	}
}
