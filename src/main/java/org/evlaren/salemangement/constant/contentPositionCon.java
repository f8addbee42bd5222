package org.evlaren.salemangement.constant;

/**
 * 内容显示位置
 */
public class contentPositionCon {

    /** 左 */
    public final static short left = 1;
    /** 中 */
    public final static short center = 2;
    /** 右 */
    public final static short right = 3;

}
