package org.evlaren.salemangement.constant;

/**
 * @Description: 佣金岗位
 */
public class CommissionPositionCon {
    /**
     * 置业顾问
     */
    public static final short sales = 1;

    /**
     * 组长
     */
    public static final short leader = 2;

    /**
     * 置业助理
     */
    public static final short assistant = 5;
}
