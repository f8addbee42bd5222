/*
 * Unit price basis codes, 1 for building area and 2 for inner area. getNameByKey gives the label,
 * or an empty string for any other code.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 单价类型枚举类
 */
public class UnitPriceTypeCon {
    //建筑
    public static final short buildArea = (short) 1;
    //套内
    public static final short innerArea = (short) 2;

    /**
     * 根据key获取名称
     *
     * @param key key
     * @return name
     */
    public static String getNameByKey(short key) {
        String name = null;
        switch (key) {
            case 1:
                name = "建筑面积单价";
                break;
            case 2:
                name = "套内面积单价";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }
}
