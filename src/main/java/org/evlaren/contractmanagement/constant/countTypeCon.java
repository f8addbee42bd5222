package org.evlaren.contractmanagement.constant;

/**
 * countTypeCon类
 * 付款条款计算方式
 *
 */
public class countTypeCon {
	/**
	 * 固定金额
	 */
	public static final short fixationAmount = 1;
	
	/**
	 * 基数固定比例/百分比
	 */
	public static final short fixationRatio = 2;
	
	/**
	 * 分摊比例（适用于总包）（付款/分摊）
	 */
	public static final short paytoRatio = 3;
}
