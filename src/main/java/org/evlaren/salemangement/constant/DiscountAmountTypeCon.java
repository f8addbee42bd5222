package org.evlaren.salemangement.constant;

/**
 * @Description: 优惠金额计算方式
 */
public class DiscountAmountTypeCon {

    /**
     * 金额
     */
    public static final short contractAmount = 1;

    /**
     * 单价
     */
    public static final short roomAmount = 2;

    /**
     * 边送面积金额
     */
    public static final short sideAgressAmount = 3;
}
