package org.evlaren.salemangement.constant;

/**
 * 合同类型
 */
public class contractTypeCon {

    /** 认购 */
    public final static short subscribe = 1;

    /** 签约 */
    public final static short bargain = 2;

}
