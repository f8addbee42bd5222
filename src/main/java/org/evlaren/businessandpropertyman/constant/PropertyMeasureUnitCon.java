/*
 * Short codes 1 to 9 for the price unit of a property fee, such as yuan per square metre, per room
 * or per hour, with getName turning a code into its display text.
 */
package org.evlaren.businessandpropertyman.constant;

public class PropertyMeasureUnitCon {
    /** 元/平米 **/
    final public static short onceMeter = 1;
    /** 元/间 **/
    final public static short onceRoom = 2;
    /** 元/个 **/
    final public static short onceAmout = 3;
    /** 元/次 **/
    final public static short onceTimes = 4;
    /** 元/营业额 **/
    final public static short onceBusiness = 5;
    /** 元/度 **/
    final public static short onceDegree = 6;
    /** 元/立方米 **/
    final public static short onceStere = 7;
    /** 元/吨 **/
    final public static short onceTon = 8;
    /** 元/小时 **/
    final public static short onceHour = 9;

    /**
     * Returns the label for codes 1 to 9, matching the constants above; any other code, such as 0
     * or 10, gives an empty string.
     */
    public static String getName(short type){
        String name="";
        switch(type){
        case 1:name="元/平米";break;
        case 2:name="元/间";break;
        case 3:name="元/个";break;
        case 4:name="元/次";break;
        case 5:name="元/营业额";break;
        case 6:name="元/度";break;
        case 7:name="元/立方米";break;
        case 8:name="元/吨";break;
        case 9:name="元/小时";break;
        default:break;
        }
        return name;
    }
}
