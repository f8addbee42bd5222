package org.evlaren.contractmanagement.constant;

/**
 * 印花税状态
 * 
 */
public class StampTaxStatusCon {

	/**
	 * 印花税未处理
	 */
	public static final short unProcess = 1;
	/**
	 * 完成
	 */
	public static final short complete = 2;
	
	
}
