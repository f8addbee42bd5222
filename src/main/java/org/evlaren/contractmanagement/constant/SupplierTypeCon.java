package org.evlaren.contractmanagement.constant;

/**
 * 供应商类型
 *
 */
public class SupplierTypeCon {
	/**
	 * 供应商
	 */
	public static final short supplier = 1;
	/**
	 * 其他
	 */
	public static final short others = 2;
}
