package org.evlaren.salemangement.constant;

/**
 * 产权证办理状态
 */
public class PropertyRightStatusCon {
    /**
     * 未提交
     */
    public final static short unsettled = 1;
    /**
     * 已提交
     */
    public final static short submit = 2;
    /**
     * 已完成
     */
    public final static short finish = 3;
}
