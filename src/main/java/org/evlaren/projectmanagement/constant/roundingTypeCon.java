/*
 * Codes 1 to 3 for how trailing decimals past the kept digit are handled, following the labels:
 * round off, drop the extra decimals, or carry up on any remainder. getNameByKey returns the
 * Chinese label, or an empty string for other codes.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 尾数处理枚举类
 */
public class roundingTypeCon {
    //按保留位四舍五入
    public static final short round = (short) 1;
    //舍去保留位后面小数
    public static final short ceil = (short) 2;
    //保留位后逢小数进位
    public static final short floor = (short) 3;

    /**
     * 根据key获取名称
     *
     * @param key key
     * @return name
     */
    public static String getNameByKey(short key) {
        // The switch returns the same text as the comment on each constant above, keyed by the
        // literal values 1 to 3.
        String name = null;
        switch (key) {
            case 1:
                name = "按保留位四舍五入";
                break;
            case 2:
                name = "舍去保留位后面小数";
                break;
            case 3:
                name = "保留位后逢小数进位";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }
}
