package org.evlaren.projectmanagement.constant;

/**
 * 枚举类：款项补差计算方式
 */
public class complementCalcTypeCon {
    /**
     * 按实际
     */
    public static final short byActural = (short) 1;
    //按比率
    public static final short byRate = (short) 2;
    //按区间比率
    public static final short bySectionRate = (short) 3;
}
