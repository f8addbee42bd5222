package org.evlaren.salemangement.constant;

/**
 * 按揭办理状态常量
 */
public class mortgageStatusCon {
    /** 未提交 */
    public static final short unSubmit = 1;
    /** 已提交 */
    public static final short submit = 2;
    /** 已放款 */
    public static final short loan = 3;
}
