package org.evlaren.salemangement.constant;

/**
 * 摇号状态
 */
public class lottoStatusCon {
    /** 有效 */
    public final static short valid = 1;
    /** 作废 */
    public final static short countermand = 2;
}
