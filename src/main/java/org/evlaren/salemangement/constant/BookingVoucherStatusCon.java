package org.evlaren.salemangement.constant;

/**
 * @ClassName: BookingVoucherStatusCon
 * @Description: 预约排号、认购、签约单据状态枚举值
 */
public class BookingVoucherStatusCon {
    /**
     * 申请
     */
    public static final short apply = 1;

    /**
     * 有效
     */
    public static final short valid = 2;

    /**
     * 顺延
     */
    public static final short defer = 3;

    /**
     * 转认购
     */
    public static final short transferSubscribe = 4;

    /**
     * 转签约
     */
    public static final short transferContract = 5;

    /**
     * 过期
     */
    public static final short overdue = 6;

    /**
     * 撤单
     */
    public static final short countermand = 7;
}
