package org.evlaren.contractmanagement.constant;

/**
 * computationBasisCon
 * 应付计算基数
 *
 */
public class computationBasisCon {
	/**
	 * 合同金额
	 */
	public static final short contractAmount = 1;
	
	/**
	 * 进度设定金额
	 */
	public static final short scheSetAmount = 2;
	
	/**
	 * 进度结算金额
	 */
	public static final short settlementAmount = 3;
}
