package org.evlaren.salemangement.constant;

/**
 * @Description: 佣金规则类型
 */
public class CommissionRuleTypeCon {
    /**
     * 常规
     */
    public static final short regular = 1;

    /**
     * 跳点
     */
    public static final short leapingPoint = 2;
}
