/*
 * Two voucher level codes: 1 for user, 2 for system.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 代金券级别
 */
public class MoneyLevelCon {
    public static final short user = (short) 1;
    public static final short system = (short) 2;
}
