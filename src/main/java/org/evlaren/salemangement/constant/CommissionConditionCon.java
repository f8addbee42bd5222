package org.evlaren.salemangement.constant;

/**
 * @Description: 佣金结算状态
 */
public class CommissionConditionCon {

    /**
     * 回款率
     */
    public static final short payOff = 1;

    /**
     * 首次回款
     */
    public static final short netSign = 2;

    /**
     * 根据签约日期
     */
    public static final short signDate = 3;

    /**
     * 根据签约后回款
     */
    public static final short payOffBySign = 4;

    /**
     * 周期回款率
     */
    public static final short returnRate = 5;

}
