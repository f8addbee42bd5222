package org.evlaren.contractmanagement.constant;

/**
 * 独立发包时
 * 进度结算的提交交付方类型
 */
public class deliveryTypeCon {
	/**
	 * 甲方
	 */
	public static final short partA = 1;
	
	/**
	 * 乙方
	 */
	public static final short partB = 2;
	
	/**
	 * 甲方点工
	 */
	public static final short partAPoint = 3;
	
	/**
	 * 甲方限额发包
	 */
	public static final short partALimit = 4;
}
