/*
 * Holds the settlement base kinds, units sold (1) and sales amount (2), and getNameByKey gives
 * their Chinese labels.
 */
package org.evlaren.salemangement.constant;

/**
 * @Description: 结算基准类型
 */
public class ExternalSettleBaseTypeCon {
    /**
     * 销售套数
     */
    public static final short saleNum = 1;
    /**
     * 销售金额
     */
    public static final short saleAmount = 2;

    /**
     * 根据Key获取
     * @param key
     * @return
     */
    public static String getNameByKey(short key) {
        String name = null;
        switch (key) {
            case saleNum:
                name = "销售套数";
                break;
            case saleAmount:
                name = "销售金额";
                break;
            // Keys other than 1 and 2 map to an empty string, so null is never returned.
            default:
                name = "";
                break;

        }
        return name;
    }
}
