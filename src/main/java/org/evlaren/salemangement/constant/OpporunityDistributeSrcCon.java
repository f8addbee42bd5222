package org.evlaren.salemangement.constant;

/**
 * @ClassName: OpporunityDistributeSrcCon
 * @Description: 商机分配来源
 */
public class OpporunityDistributeSrcCon {

    /**
     * 分配
     */
    public static final short distribute = 1;

    /**
     * 认领
     */
    public static final short claim = 2;

    /**
     * 放弃
     */
    public static final short discard = 3;

    /**
     * 转化
     */
    public static final short transform = 4;

}
