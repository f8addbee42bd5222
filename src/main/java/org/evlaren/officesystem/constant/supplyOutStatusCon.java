package org.evlaren.officesystem.constant;

/**
 * Title: 领用领单信息
 * 
 */
public class supplyOutStatusCon {

	/**
	 * 领用 1
	 */
	public static final short charge=1;
	
	/**
	 * 借用
	 */
	public static final short borrow=2;
}
