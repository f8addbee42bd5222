package org.evlaren.salemangement.constant;

/**
 * 销售线索状态 常量类
 */
public class SaleThreadStatusCon {
    /** 有效 */
    public final static short active = 1;
    /** 关闭 */
    public final static short close = 2;
    /** 作废 */
    public final static short cancellation = 3;
}
