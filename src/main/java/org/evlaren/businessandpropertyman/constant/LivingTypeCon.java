/*
 * Move-in type codes: 1 for property certificate, 2 for rental.
 */
package org.evlaren.businessandpropertyman.constant;

public class LivingTypeCon {
    /** 产证**/
    final public static short property=1;
    /** 租赁**/
    final public static short rent=2;
}
