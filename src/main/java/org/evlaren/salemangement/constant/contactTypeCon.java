package org.evlaren.salemangement.constant;

/**
 * 联系类型
 */
public class contactTypeCon {

    /** 来访 */
    public final static short visit = 2;

    // 3=呼出，2=来访，1=来电
    /** 呼出 */
    public final static short salesCall = 3;

    /** 来电 */
    public final static short callIn = 1;

    /** 短信 */
    public final static short sms = 4;

    /** 信函 */
    public final static short letter = 5;

    /** 邮件 */
    public final static short email = 6;

    /** 活动 */
    public final static short activity = 7;

    /** 其他 */
    public final static short other = 9;

}
