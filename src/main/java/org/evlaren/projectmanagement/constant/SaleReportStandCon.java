package org.evlaren.projectmanagement.constant;

/**
 * 销控看板标准 标准
 */
public class SaleReportStandCon {
    /**
     * 双标
     */
    public static final short subb = (short) 1;
    /**
     * 双口
     */
    public static final short subn = (short) 2;
    /**
     * 标销
     */
    public static final short saleb = (short) 3;
    /**
     * 口销
     */
    public static final short salen = (short) 4;
}
