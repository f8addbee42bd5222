package org.evlaren.salemangement.constant;

/**
 * @Description: 外部佣金岗位
 */
public class ExternalCommissionPositionCon {

    /**
     * 独家渠道
     */
    public static final short channel = 3;

    /**
     * 推荐人
     */
    public static final short referrer = 4;
}
