/*
 * Short codes 1 to 3 for entry types: general list, operation or method.
 */
package org.evlaren.metadata.core.constant;

public class MEntryTypeCon {
	public static final short GENERAL=1;  //常规列表签指
	public static final short OPERATION=2;  //报表签指(应该是访问型的)
	public static final short METHOD=3;
}
