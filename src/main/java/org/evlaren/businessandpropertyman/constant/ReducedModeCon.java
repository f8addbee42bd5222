/*
 * Three reduction-mode codes: all is 1, begin 2, end 3.
 */
package org.evlaren.businessandpropertyman.constant;

public class ReducedModeCon {
    final public static short all = 1;
    final public static short begin = 2;
    final public static short end = 3;
}
