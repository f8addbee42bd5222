/*
 * Time unit codes for day, week and month, valued 1 to 3.
 */
package org.evlaren.businessandpropertyman.constant;

public class TimeUnitDWMCon {
    /** 日 **/
    final public static short day = 1;
    /** 周 **/
    final public static short week=2;
    /** 月 **/
    final public static short month=3;
}
