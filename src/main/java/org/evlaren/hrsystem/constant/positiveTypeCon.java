/*
 * Short codes for whether confirmation as regular staff happens on time, early or late. getName
 * returns the label, or an empty string for unknown codes.
 */
package org.evlaren.hrsystem.constant;

public class positiveTypeCon {
	public static final short normal = 1;      // (1.正常)
	public static final short forward = 2;     // (2.提前)
	public static final short behind = 3;      // (3.延后)
	public static String getName(short type){
		String name = "";
		switch (type) {
		case normal:
			name = "正常";
			break;
		case forward:
			name = "提前";
			break;
		case behind:
			name = "延后";
			break;
		default:
			break;
		}
		return name;
	}
}
