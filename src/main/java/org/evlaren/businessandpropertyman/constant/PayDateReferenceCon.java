/*
 * Codes placing the pay date before (1) or after (2) the collection cycle.
 */
package org.evlaren.businessandpropertyman.constant;

public class PayDateReferenceCon {
    /** 收款周期前 **/
    final public static short before = 1;
    /** 收款周期后 **/
    final public static short after = 2;
}
