/*
 * Price base codes for building-area unit price, inner-area unit price or total price.
 * getNameByKey returns the label for each, and an empty string for any other code.
 */
package org.evlaren.projectmanagement.constant;

public class priceTypeCon {
    //建筑单价
    public static final short unitPrice = (short) 1;
    //套内单价
    public static final short innerPrice = (short) 2;
    //总价
    public static final short amount = (short) 3;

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
                name = "建筑单价基准";
                break;
            case 2:
                name = "套内单价基准";
                break;
            case 3:
                name = "总价基准";
                break;
            default:
                // Unknown keys give an empty string.
                name = "";
                break;
        }
        return name;
    }
}
