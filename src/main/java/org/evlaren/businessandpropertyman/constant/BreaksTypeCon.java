/*
 * Two short break-type codes: ht is 1 and gwh is 2.
 */
package org.evlaren.businessandpropertyman.constant;

/**
 * @功能描述：断点类型
 */
public class BreaksTypeCon {
    final public static short ht = 1;
    final public static short gwh = 2;
}
