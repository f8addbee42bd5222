/*
 * Defines three target purpose codes, 1 to 3, with their labels, and maps a code back to its
 * label.
 */
package org.evlaren.operationmanagement.constant;

public class targetPurposeCon {
	public final static String LANDSTR = "地产";
	public final static short land = 1;
	public final static String NOLANDSTR = "非地产";
	public final static short noLand = 2;
	public final static String FUNCTION = "职能部门";
	public final static short function = 3;
	
	
	
	public static String getName(short type) {
		// Unknown codes, such as the -1 default in YearBusinessTargetVO, return this empty string.
		String name = "";
		switch (type) {
		case targetPurposeCon.land:
			name = "地产";
			break;
		case targetPurposeCon.noLand:
			name = "非地产";
			break;	
		case targetPurposeCon.function:
			name = "职能部门";
			break;
		default:
			break;
		}
		return name;
	}
}
