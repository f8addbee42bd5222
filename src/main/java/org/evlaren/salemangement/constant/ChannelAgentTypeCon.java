/*
 * Defines four channel agent kinds as short codes 1 to 4 and maps each code to its Chinese label.
 */
package org.evlaren.salemangement.constant;

/**
 * @Description:渠道代理商类型
 */
public class ChannelAgentTypeCon {
    /**职业经纪人*/
    public static final short proAgent = 1;
    /**老业主*/
    public static final short cusAgent = 2;
    /**员工*/
    public static final short staffAgent = 3;
    /**泛经纪人*/
    public static final short partAgent = 4;

    public static String getName(short type) {
        if(type==proAgent)return "职业经纪人";
        if(type==cusAgent)return "老业主";
        if(type==staffAgent)return "员工";
        if(type==partAgent)return "泛经纪人";
        // A code that matches none of the checks above yields an empty string, not null.
        return "";
    }
}
