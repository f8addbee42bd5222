package org.evlaren.projectmanagement.constant;

/**
 * 付款方式枚举
 */
public class paymentTypeCon {
    //一次性
    public static final short oneOff = (short) 1;
    //按揭
    public static final short mortgage = (short) 2;
    //公积金贷款
    public static final short fund = (short) 3;
    //组合按揭
    public static final short portfolio = (short) 4;
    //分阶段
    public static final short byStages = (short) 5;
}
