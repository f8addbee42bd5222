package org.evlaren.salemangement.constant;

/**
 * @Description: 内部销售佣金跳点参数
 */
public class InternalLeapingPointParamCon {
    /**
     * 销售套数
     */
    public static final short saleNum = 1;
    /**
     * 销售金额
     */
    public static final short saleAmount = 2;
    /**
     * 收款金额
     */
    public static final short subAmount = 3;
}
