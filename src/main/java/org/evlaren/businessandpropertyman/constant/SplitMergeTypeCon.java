package org.evlaren.businessandpropertyman.constant;

/**
 * @功能描述：拆并记录的类型
 */
public class SplitMergeTypeCon {
    /** 拆分 **/
    final public static short split = 1;
    /** 合并 **/
    final public static short merge = 2;
}
