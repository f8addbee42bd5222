package org.evlaren.projectmanagement.constant;

/**
 * 枚举类：款项补差类型
 */
public class complementTypeCon {
    //真实补差
    public static final short real = (short) 1;
    //分摊补差
    public static final short scale = (short) 2;


}
