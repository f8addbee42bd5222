/*
 * Two generation modes, 1 for data issued downward and 2 for aggregated data. getName returns a
 * label for each, or an empty string for any other code.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 生成方式
 */
public class FormationTypeCon {
    //下发类型数据
    public static final short down = 1;
    //汇总类型数据
    public static final short collection = 2;

    public static String getName(short formationType){
        String name = "";
        switch (formationType){
            case down: name = "下发"; break;
            case collection: name = "汇总"; break;
            default: break;
        }
        return name;
    }
}
