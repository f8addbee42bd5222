/*
 * Repeats the four names and values, 1 to 4, that AreaTypeCon defines.
 */
package org.evlaren.costmanagement.constant;

public class BA0912141116606702Con {
	public static final short evalArea = 1;
	public static final short goalArea = 2;
	public static final short presellArea = 3;
	public static final short targetArea = 4;
}
