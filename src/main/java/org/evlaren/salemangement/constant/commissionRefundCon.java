package org.evlaren.salemangement.constant;

/**
 * 提成发放规则
 */
public class commissionRefundCon {

    /**
     * 退房
     */
    public static final short backRoom = 1;

    /**
     * 换房
     */
    public static final short exRoom = 2;

}
