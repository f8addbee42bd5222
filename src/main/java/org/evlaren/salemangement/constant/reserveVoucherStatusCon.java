package org.evlaren.salemangement.constant;

/**
 * 选房凭证状态
 */
public class reserveVoucherStatusCon {
	/** 预约 */
	public final static short reserve = 1;
	/** 取消 */
	public final static short cancel = 2;
}
