package org.evlaren.officesystem.constant;

/**
 * Title: 库存管理
 */
public class supplyInStatusCon {
	
	/**
	 * 新增 1
	 */
	public static final short add=1;
	
	/**
	 * 归还 2
	 */
	public static final short retu=2;
	
	/**
	 * 作废 3
	 */
	public static final short invalid=3;
}
