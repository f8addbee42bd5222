package org.evlaren.salemangement.constant;

/**
 * 数据结果调整-审和用-计算回款确认时间 常量类
 */
public class ResultCalcDateCon {
    /** 签约日期 */
    public final static short signDate = 1;
    /** 认购日期 */
    public final static short subDate = 2;
}
