/*
 * Three bid-submission codes: a user's first submission, a later one, and an image's first
 * submission.
 */
package org.evlaren.purchasemanagement.constant;

public class outMarkedTpyeCon {

    //用户第一次出标
    public static final short firstMarked = (short)1;

    //用户不是第一次出标
    public static final short otherMarked = (short)2;

    //图片第一次出标
    public static final short knowClear = (short)3;
}
