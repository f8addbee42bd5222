/*
 * Gives the allowed commission decimal places, zero to two, as short values equal to the digit
 * count.
 */
package org.evlaren.salemangement.constant;

/**
 * @Description: 佣金小数位数
 */
public class CommissionDecimalPlacesCon {
    public static final short zero = 0;
    public static final short one = 1;
    public static final short two = 2;
}
