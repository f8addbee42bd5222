package org.evlaren.salemangement.constant.financeinterface;

/**
 * POS机费用处理模式
 * 
 *
 */
public class POSFeeProcessingModeCon {
	/**
	 * 集中处理
	 */
	public static final short centralizedProcessing = 1;
	
	/**
	 * 分缴处理
	 */
	public static final short separatelyProcessing = 2;
	
}
