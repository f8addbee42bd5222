/*
 * Holds the sale and rent codes and maps each code to a Chinese label.
 */
package org.evlaren.salemangement.constant;

/**
 * 租售类型
 */
public class rentSaleTypeCon {
	/** 销售 */
	public final static short sale = 1;
	/** 租赁 */
	public final static short rent = 2;

	/**
	 * Code 1 yields 购买 (buying), 2 yields 租赁, and any other code yields the empty string.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
		case sale:
			name = "购买";
			break;
		case rent:
			name = "租赁";
			break;
		}
		return name;
	}
}
