/*
 * Check type codes: informal check is 1, formal check 2.
 */
package org.evlaren.businessandpropertyman.constant;

/**
 * @功能描述：检查类型
 */
public class checkTypeCon {
    final public static short informalCheck = 1;
    final public static short formalCheck = 2;
}
