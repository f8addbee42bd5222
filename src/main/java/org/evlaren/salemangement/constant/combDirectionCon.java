package org.evlaren.salemangement.constant;

/**
 * 组合排列方式
 */
public class combDirectionCon {
    /**
     * 横向
     */
    public final static short transverse = 1;
    /**
     * 竖向
     */
    public final static short vertical = 2;
}
