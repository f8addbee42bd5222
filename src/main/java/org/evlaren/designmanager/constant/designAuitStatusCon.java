/*
 * Short status codes 1 to 5, one per named design stage, from designApp to designCheck.
 */
package org.evlaren.designmanager.constant;

public class designAuitStatusCon {
	public static final short designApp=1;
	public static final short designConfirm=2;
	public static final short designCostConfrim=3;
	public static final short designCostCheck=4;
	public static final short designCheck=5;
}
