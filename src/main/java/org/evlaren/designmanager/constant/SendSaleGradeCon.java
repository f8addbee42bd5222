/*
 * Short grade codes 1, 2 and 3, named one, two and three.
 */
package org.evlaren.designmanager.constant;

public class SendSaleGradeCon {
	public static final short one = 1;
	public static final short two = 2;
	public static final short three = 3;
}
