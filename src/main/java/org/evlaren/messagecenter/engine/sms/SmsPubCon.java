package org.evlaren.messagecenter.engine.sms;

/**
* Title: 短消息常数定义
*/
public class SmsPubCon {
    /** 系统短信发送从对象 */
    public static final String SYSTEMID = "_SYSTEM";
    
    //网讯通适配器
    
    /** 发送者非主叫方手机号 */
    public static final int QXT_NORMAL = 0;
    /** 发送者为主叫方手机号 */
    public static final int QXT_CALLINGLINE = 1;
    /** 新版本网讯通 */
    public static final int QXT_TIANYI = 2;
    /** 新版本网讯通 代理模式 */
    public static final int QXT_PROXY = 3;    
    //end 网讯通适配器
    
}
