package org.evlaren.businessandpropertyman.constant;

/**
 * @功能描述：租赁收款单属性
 */
public class InRentExpensePropertyCon {
    /** 租金 **/
    final public static short hireMoney = 20;
    /** 物业费 **/
    final public static short propertyMoney = 40;
    /** 供暖费\保暖费 **/
    final public static short mortgageMoney = 82;
    /** 其他 **/
    final public static short other = 99;
    /** 营业额扣款 **/
    final public static short operationAmount = 109;
}
