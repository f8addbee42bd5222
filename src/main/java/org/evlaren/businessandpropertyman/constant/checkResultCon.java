package org.evlaren.businessandpropertyman.constant;

/**
 * @功能描述：正式检查结果
 */
public class checkResultCon {
    /** 不合格 **/
    final public static short unqualified = 1;
    /** 部分整改 **/
    final public static short partRepair = 2;
    /** 合格 **/
    final public static short qualified = 3;
}
