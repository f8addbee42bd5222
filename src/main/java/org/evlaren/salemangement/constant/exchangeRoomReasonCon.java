package org.evlaren.salemangement.constant;

/**
 * 换房原因
 */
public class exchangeRoomReasonCon {
    /**
     * 换房
     */
    public final static short exchange = 1;
    /**
     * 录入错误
     */
    public final static short mistake = 2;
    /**
     * 其他
     */
    public final static short other = 3;
}
