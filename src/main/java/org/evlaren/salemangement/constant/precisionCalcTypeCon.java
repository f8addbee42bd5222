package org.evlaren.salemangement.constant;

/**
 * 计算精度方式
 */
public class precisionCalcTypeCon {

    /** 四舍五入 */
    public final static short round = 1;

    /** 直接截取 */
    public final static short trunc = 2;
}
