/*
 * Month cycle codes: real month is 1, natural month 2.
 */
package org.evlaren.businessandpropertyman.constant;

public class cycleTypeCon {
    
    final public static short realMonth = 1;
    final public static short naturalMonth = 2;
}
