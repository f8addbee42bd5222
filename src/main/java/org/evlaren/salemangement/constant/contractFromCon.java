package org.evlaren.salemangement.constant;

/**
 * 合同来源
 */
public class contractFromCon {

    /** 签约 */
    public final static short makeContract = 1;
    /** 未签约 */
    public final static short notMakeContract = 2;

}
