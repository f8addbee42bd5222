/*
 * Short codes for write-off status. getName turns a code into its label, showing 1 as a dash and
 * any unknown code as an empty string.
 */
package org.evlaren.hrsystem.constant;

public class WriteoffStatusCon {
	public static final short none = 1; // (1.未轧帐)
	public static final short normal = 2; // (2.正常)
	public static final short early = 3; // (3.提前)
	public static String getName(short value){
		String name = "";
		switch (value) {
		case none:
			name = "--";
			break;
		case normal:
			name = "正常";
			break;
		case early:
			name = "提前";
			break;

		default:
			break;
		}
		return name;
	}
}
