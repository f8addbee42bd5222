package org.evlaren.projectmanagement.constant;

/**
 * 项目沙盘-房源状态枚举类
 */
public class projectStateCon {
    //未推
    public static final short unPublished = (short) 1;
    //未售
    public static final short unSell = (short) 2;
    //预留
    public static final short hold = (short) 3;
    //小订
    public static final short sincerityBooking = (short) 4;
    //认购
    public static final short subscribe = (short) 5;
    //签约
    public static final short contract = (short) 6;
    //已归档
    public static final short archives = (short) 7;
}
