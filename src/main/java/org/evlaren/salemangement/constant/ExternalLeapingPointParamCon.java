package org.evlaren.salemangement.constant;

/**
 * @Description: 外部跳点参数
 */
public class ExternalLeapingPointParamCon {

    /**
     * 销售套数
     */
    public static final short saleNum = 1;

    /**
     * 销售金额
     */
    public static final short saleAmount = 2;

    /**
     * 签约金额
     */
    public static final short signAmount = 3;

    /**
     * 认购套数
     */
    public static final short subNum = 4;
}
