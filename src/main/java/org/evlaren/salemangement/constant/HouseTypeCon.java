/*
 * Defines five property kinds as short codes 1 to 5 (dwelling, business, parking, work and other)
 * and maps each code to a Chinese label through getNameByKey.
 */
package org.evlaren.salemangement.constant;

/**
 * @Description:房源类型
 */
public class HouseTypeCon {
    /**
     *住宅
     */
    public static final short dwelling = 1;
    /**
     *商业
     */
    public static final short business = 2;
    /**
     *车位
     */
    public static final short parking = 3;
    /**
     *办公
     */
    public static final short work = 4;
    /**
     *其他
     */
    public static final short other = 5;

    public static String getNameByKey(short key) {
        String name = null;
        switch (key) {
            case dwelling:
                name = "住宅";
                break;
            case business:
                name = "商业";
                break;
            case parking:
                name = "车位";
                break;
            case work:
                name = "办公";
                break;
            case other:
                name = "其他";
                break;
            // Unknown keys such as 0 or 6 return an empty string, not the other label, so other
            // (5) stays distinct from an unmatched code.
            default:
                name = "";
                break;
        }
        return name;
    }
}
