/*
 * Holds the two commission calculation methods, by proportion (1) and by unit price (2), with
 * Chinese labels from getNameByKey.
 */
package org.evlaren.salemangement.constant;

/**
 * @Description: 佣金计算方式
 */
public class CommissionCalculateTypeCon {
    public static final short proportion = 1;
    public static final short price = 2;

    /**
     * 根据Key获取
     * @param key
     * @return
     */
    public static String getNameByKey(short key) {
        // Every branch overwrites this null; the default branch gives an empty string for unknown
        // keys.
        String name = null;
        switch (key) {
            case proportion:
                name = "比例";
                break;
            case price:
                name = "单价";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }
}
