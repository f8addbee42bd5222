/*
 * Holds short codes for three price-adjustment kinds and turns a code into its Chinese label.
 */
package org.evlaren.salemangement.constant;

/**
 * 价格调整类型定义
 */
public class PriceAdjustTypeCon {
    /**
     * 价格管理
     */
    public final static short priceManagement = 1;

    /**
     * 退房
     */
    public final static short checkout = 2;

    /**
     * 面积调整
     */
    public final static short areaAdjust = 3;

    /**
     * An if-else chain picks the label, and any value outside 1 to 3 leaves the empty string.
     */
    public static String getName(short type) {
        String name = "";
        if (type == priceManagement) name = "价格管理";
        else if (type == checkout) name = "退房";
        else if (type == areaAdjust) name = "面积调整";
        return name;
    }
}
