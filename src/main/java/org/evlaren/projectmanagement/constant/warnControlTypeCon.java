package org.evlaren.projectmanagement.constant;

/**
 * 预警控制类型枚举类
 */
public class warnControlTypeCon {
    //不控制
    public static final short unControl = (short) 1;
    //预警
    public static final short warning = (short) 2;
    //禁止
    public static final short stop = (short) 3;


}
