/*
 * Occupancy codes for a property: 1 not moved in, 2 moved in.
 */
package org.evlaren.businessandpropertyman.constant;

public class PropertyStatusCon {
    /** 未入住**/
    final public static short unLiving=1;
    /**已入住**/
    final public static short living=2;
}
