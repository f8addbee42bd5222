/*
 * Two standard-duration units, 1 for days and 2 for days per floor. getName returns the full label
 * with the unit in brackets, while getNameValue returns only the unit. Both return an empty string
 * for any other code.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 标准工期
 */
public class StandardPeroidCon {
    public static final String peroidDayStr = "工期(天)";
    public static final short peroidDay = 1;
    public static final String peroidLayerStr = "工期(天/层)";
    public static final short peroidLayer = 2;

    public static String getName(short periodType){
        String name = "";
        switch (periodType){
            case peroidDay:
                name = peroidDayStr;
                break;
            case peroidLayer:
                name = peroidLayerStr;
                break;
            default:break;
        }
        return name;
    }

    /**
     * For example, peroidLayer (2) yields only the unit text here, whereas getName(2) yields
     * peroidLayerStr with its prefix.
     */
    public static String getNameValue(short periodUnit){
        String name = "";
        switch (periodUnit){
            case peroidDay:
                name = "天";
                break;
            case peroidLayer:
                name = "天/层";
                break;
            default:break;
        }
        return name;
    }
}
