package org.evlaren.salemangement.constant;

/**
 * 销售凭证状态 常量类
 */
public class SubscribeVStatusCon {
    /** 新建 */
    public final static short create = 1;
    /** 有效 */
    public final static short valid = 2;
    /** 转签约 */
    public final static short transferContract = 3;
    /** 退号 */
    public final static short cancel = 4;
}
