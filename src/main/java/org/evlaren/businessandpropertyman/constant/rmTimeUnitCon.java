/*
 * Collection cycle units, none through year as 0 to 4, with a Chinese label lookup and an English
 * code lookup.
 */
package org.evlaren.businessandpropertyman.constant;

/**
 * @功能描述：收款周期
 */
public class rmTimeUnitCon {
    /**无**/
    final public static short none=0;
    /** 天 **/
    final public static short day = 1;
    /** 月 **/
    final public static short month = 2;
    /** 季度 **/
    final public static short quarter=3;
    /** 年 **/
    final public static short year=4;
    /**
     * Starts from 无, so 0 or any unknown code reads as none; 3 gives 季.
     */
    public static String getName(short type){
        String name="无";
        switch(type){
        case 1:name="天";break;
        case 2:name="月";break;
        case 3:name="季";break;
        case 4:name="年";break;
        default:break;
        }
        return name;
    }
    
    /**
     * Unlike getName, 0 and unknown codes give an empty string here; 2 gives month.
     */
    public final static String getCode(short status){
        String statusStr="";
        switch(status){
        case 1: statusStr="day";break;
        case 2: statusStr="month";break;
        case 3: statusStr="quarter";break;
        case 4: statusStr="year";break;
        default: break;
        }
        return statusStr;
    }
}
