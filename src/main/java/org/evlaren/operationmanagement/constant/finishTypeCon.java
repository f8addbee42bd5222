/*
 * Pairs four finish status codes, 1 to 4, with their display labels, and maps a code back to its
 * label.
 */
package org.evlaren.operationmanagement.constant;

public class finishTypeCon {
	public final static String StrnoStart = "未开始";
	public final static short noStart = 1;
	public final static String Strnormal = "正常";
	public final static short normal = 2;
	public final static String Strfinish = "完成";
	public final static short finish = 3;
	public final static String Strdelay = "延期";
	public final static short delay = 4;
	
	public static String getName(short type) {
		// Any code outside 1 to 4 falls to default and returns this empty string, never null.
		String name = "";
		switch (type) {
		case finishTypeCon.noStart:
			name = StrnoStart;
			break;
		case finishTypeCon.normal:
			name = Strnormal;
			break;
		case finishTypeCon.finish:
			name = Strfinish;
			break;
		case finishTypeCon.delay:
			name = Strdelay;
			break;
		default:
			break;
		}
		return name;
	}
}
