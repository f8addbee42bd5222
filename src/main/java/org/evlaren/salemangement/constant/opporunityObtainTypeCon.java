/*
 * Holds the sources an opportunity can come from and maps each code to its Chinese label. The
 * sources are inbound and outbound calls and visits, viewings and prospecting, with 99 for other.
 */
package org.evlaren.salemangement.constant;

/**
 * 机会来源
 */
public class opporunityObtainTypeCon {

	/** 来电 */
	public final static short call = 1;

	/** 来访 */
	public final static short visit = 2;

	/** 去电 */
	public final static short qd = 3;

	/** 去访 */
	public final static short qf = 4;

	/** 看房 */
	public final static short viewrRoom = 5;

	/** 拓客 */
	public final static short expandCustomer = 6;

	/** 其他 */
	public final static short other = 99;

	/**
	 * Unknown codes fall to the default and get the same label as code 99, never the empty string.
	 */
	public static String getName(short type) {
		String name = "其他";
		switch (type) {
		case call:
			name = "来电";
			break;
		case visit:
			name = "来访";
			break;
		case qd:
			name = "去电";
			break;
		case qf:
			name = "去访";
			break;
		case viewrRoom:
			name = "看房";
			break;
		case expandCustomer:
			name = "拓客";
			break;
		case other:
			name = "其他";
			break;
		default:
			name = "其他";
			break;
		}
		return name;
	}
}
