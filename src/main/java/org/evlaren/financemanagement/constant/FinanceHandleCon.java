package org.evlaren.financemanagement.constant;

/**
 * 财务处理：核销、冲销
 */
public class FinanceHandleCon {
	
	/**
	 * 核销、冲销方式：多笔
	 */
	public final static short many = 0;
	
	/**
	 * 核销、冲销方式：一笔
	 */
	public final static short one = 1;
	
}
