package org.evlaren.salemangement.constant;

/**
 * 更名原因
 */
public class RenameReasonCon {
    /**
     * 改名
     */
    public final static short rename = 1;
    /**
     * 转名
     */
    public final static short transfer = 2;
    /**
     * 录入错误
     */
    public final static short mistake = 3;
    /**
     * 其他
     */
    public final static short other = 4;
}
