/*
 * Short codes 1 to 4 choosing which area figure counts: building, usable, property-right or
 * contract area.
 */
package org.evlaren.businessandpropertyman.constant;

public class AreaStandardCon {
    /** 计入建筑面积 **/
    final public static short buildingArea = 1;
    /** 计入使用面积 **/
    final public static short innerArea = 2;
    /** 计入产权面积 **/
    final public static short propertyArea = 3;
    /** 计入合同面积 **/
    final public static short rentArea = 4;
}
