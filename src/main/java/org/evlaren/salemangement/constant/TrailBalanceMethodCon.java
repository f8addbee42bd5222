package org.evlaren.salemangement.constant;

/**
 * 补差方式: 1-差价补差；2-系数补差
 */
public class TrailBalanceMethodCon {
    /**
     * 差价补差
     */
    public final static short difference = 1;
    /**
     * 系数补差
     */
    public final static short coefficient = 2;
}
