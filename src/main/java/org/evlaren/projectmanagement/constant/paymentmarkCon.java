/*
 * Codes 1 to 4 marking which date a payment is tied to: booking, subscription, signing, and
 * roomDate, which carries no label.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 付款日期标记枚举
 */
public class paymentmarkCon {
    //小订日期
    public static final short bookingDate = (short) 1;
    //认购日期
    public static final short subscribeDate = (short) 2;
    //签约日期
    public static final short contactDate = (short) 3;
    public static final short roomDate = (short) 4;
}
