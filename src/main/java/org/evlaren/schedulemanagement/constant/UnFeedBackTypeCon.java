/*
 * Three short codes, 1 to 3, with no labels and no lookup method.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 反馈类型
 */
public class UnFeedBackTypeCon {
    public static final short topYesBottomYes = 1;
    public static final short topNoBottomYes = 2;
    public static final short topYesBottomNo = 3;
}
