package org.evlaren.schedulemanagement.constant;

/**
 * 工作法
 */
public class WorkMethodCon {
	/**
	 * 百分制
	 */
    public static final short percent = 1;
    /**
     * 金额
     */
    public static final short amount = 2;
}
