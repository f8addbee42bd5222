/*
 * Payment category codes 1 to 8, among them earnest money, down payment, mortgage money and other;
 * codes 4, 5, 6 and 8 carry no label in the code.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 款项类别枚举
 */
public class MoneyCatCon {
    //定金
    public static final short earnest = (short) 1;
    //首期款项
    public static final short firstPayMoney = (short) 2;
    //抵押款
    public static final short mortageMoney = (short) 3;
    public static final short fundMoney = (short) 4;
    public static final short roomMoney = (short) 5;
    public static final short substituteMoney = (short) 6;
    //其他
    public static final short other = (short) 7;
    public static final short otherCompany = (short) 8;
}
