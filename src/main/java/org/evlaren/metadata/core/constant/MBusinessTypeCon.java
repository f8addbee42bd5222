/*
 * Short codes 1 to 3 that sort business data into basic data, vouchers or other.
 */
package org.evlaren.metadata.core.constant;

public class MBusinessTypeCon {
	public static final short BASICDATA = 1;
	public static final short VOUCHER = 2;
	public static final short OTHER = 3;
}
