/*
 * Two codes for handling a payment balance, out and margin, with getName giving each code's
 * Chinese label.
 */
package org.evlaren.contractmanagement.constant;

/**
 * balanceHandleModeCon类
 * 付款余量处理方式
 *
 */
public class balanceHandleModeCon {
	
	/**
	 * 合约节超
	 */
	public static final short out = 1;
	
	/**
	 * 合约余量
	 */
	public static final short margin = 2;

	public static String getName(short type) {
		String name = "";
		switch (type) {
			case out:
				name = "合约节超";
				break;
			case margin:
				name = "合约余量";
				break;
			// Any other code returns an empty string.
			default:
				break;
		}
		return name;
	}
}
