/*
 * Four task-dependency types, codes 0 to 3, with three conversions. getName gives a label,
 * getTypeCode gives the two-letter code (FF, FS, SF or SS), and getType turns such a code back
 * into the number. getType(getTypeCode(x)) returns x for every code from 0 to 3.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 任务连接类型
 */
public class TaskLinkTypeCon {
    /**
     * Finish-to-finish is 0, so zero is a valid link type; this is why getType uses -1 to mean no
     * match.
     */
    public static final short finFin = 0;
    public static final short finStart = 1;
    public static final short startFin = 2;
    public static final short startStart = 3;

    public static String getName(short type){
        String name = "";
        switch (type){
            case finFin: name = "完成-完成（FF）"; break;
            case finStart: name = "完成-开始（FS）"; break;
            case startFin: name = "开始-完成（SF）"; break;
            case startStart: name = "开始-开始（SS）"; break;
            default:break;
        }
        return name;
    }

    /**
     * Matching is exact and case-sensitive, so "ff" gives -1. A null code throws
     * NullPointerException.
     */
    public static short getType(String code){
        short type = -1;
        switch (code){
            case "FF": type = finFin; break;
            case "FS": type = finStart; break;
            case "SF": type = startFin; break;
            case "SS": type = startStart; break;
            default:break;
        }
        return type;
    }

    /**
     * Unknown types give an empty string, which getType then maps to -1.
     */
    public static String getTypeCode(short type){
        String name = "";
        switch (type){
            case finFin: name = "FF"; break;
            case finStart: name = "FS"; break;
            case startFin: name = "SF"; break;
            case startStart: name = "SS"; break;
            default:break;
        }
        return name;
    }
}
