/*
 * Business source codes: 1 sale, 2 rent, 3 property management.
 */
package org.evlaren.businessandpropertyman.constant;

public class SourceFunctionCon {
    /**销售**/
    final public static short sale=1;
    /**租赁**/
    final public static short rent=2;
    /**物业**/
    final public static short property=3;
}
