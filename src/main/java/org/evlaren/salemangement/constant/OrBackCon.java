/*
 * For the send-back flag, yes is 1 and no is 2, not 1 and 0.
 */
package org.evlaren.salemangement.constant;

/**
 * @Description: 是否回传
 */
public class OrBackCon {
    public static final short yes = 1;
    public static final short no = 2;
}
