/*
 * Default payment cycle codes. Values 1 to 6 equal the month count, but later values are plain
 * ordinals: twelve months is 7, a year 10, one-off 11, so never read them as months.
 */
package org.evlaren.businessandpropertyman.constant;

public class defaultPayCycleCon {
    /** 一个月 **/
    final public static short oneMonth = 1;
    /** 两个月 **/
    final public static short twoMonth = 2 ;
    /** 三个月 **/
    final public static short threeMonth = 3 ;
    /** 四个月 **/
    final public static short fourMonth = 4 ;
    /** 五个月 **/
    final public static short fiveMonth = 5 ;
    /** 六个月 **/
    final public static short sixMonth = 6;
    /** 十二个月 **/
    final public static short twelveMonth = 7;
    /** 一个季度 **/
    final public static short quarterYear = 8;
    /** 半年 **/
    final public static short halfYear = 9;
    /** 一年 **/
    final public static short oneYear = 10;
    /**一次性**/
    final public static short once = 11;
}
