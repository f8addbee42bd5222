package org.evlaren.businessandpropertyman.constant;

/**
 * @功能描述：减免单位
 */
public class ReduceUnitCon {
    /** 天 **/
    final public static short day = 1;
    /** 月 **/
    final public static short month = 2;
    /** 金额 **/
    final public static short money = 3;
}
