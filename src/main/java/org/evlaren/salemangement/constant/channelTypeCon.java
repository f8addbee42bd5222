package org.evlaren.salemangement.constant;

/**
 * 渠道类型
 */
public class channelTypeCon {

    /** 本渠道 */
    public final static short selfChannel = 1;

    /** 中介 */
    public final static short agent = 2;

    /** 介绍人 */
    public final static short introducer = 3;

    /** 员工推荐 */
    public final static short employeeReferral = 4;

    /** VIP */
    public final static short vip = 5;

    /** 老带新 */
    public final static short oldTakeNew = 6;

    /** 其他 */
    public final static short other = 99;

}
