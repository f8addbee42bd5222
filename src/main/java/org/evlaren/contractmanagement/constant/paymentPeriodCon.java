package org.evlaren.contractmanagement.constant;

/**
 * 付款条款--付款期数 
 * 
 */
public class paymentPeriodCon {
	/*
	 * 执行一次
	 */
	public static final short once = 1;

	/*
	 * 多次执行
	 */
	public static final short more = 2;
}
