/*
 * Two checked-reason levels: generality is 1, serious is 2.
 */
package org.evlaren.businessandpropertyman.constant;

public class checkedResonTypeCon {
    final public static short generality = 1;
    final public static short serious = 2;
}
