package org.evlaren.salemangement.constant;

/**
 *  机会状态
 */
public class SaleOpporunityStatusCon {
	/** 跟踪 */
	public final static short trace = 1;
	/** 成功 */
	public final static short sucess = 2;
	/** 失败 */
	public final static short failure = 3;
}
