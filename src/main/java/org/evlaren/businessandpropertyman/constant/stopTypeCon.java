/*
 * Contract stop type codes: expiry is 1, early termination 2, xdzh 3.
 */
package org.evlaren.businessandpropertyman.constant;

public class stopTypeCon {
    
    /** 到期终止 **/
    final public static short expire = 1;
    /** 提前终止 **/
    final public static short advance = 2;
    /** 线下转合 **/
    final public static short xdzh = 3;
}
