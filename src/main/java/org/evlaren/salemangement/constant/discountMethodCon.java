/*
 * Holds six discount method codes and maps each code to its Chinese label. The methods are
 * total-price reduction, unit-price reduction, percentage discount, point reduction, custom
 * discount and manual calculation.
 */
package org.evlaren.salemangement.constant;

/**
 * 折扣方式 常量类
 */
public class discountMethodCon {
    /** 总价优惠 */
    public final static short amountOpt = 1;
    /** 单价优惠 */
    public final static short priceOpt = 2;
    /** 打折 */
    public final static short discount = 3;
    /** 减点 */
    public final static short reduce = 4;
    /** 自定义折扣 */
    public final static short customDiscount = 5;
    /** 手工计算 */
    public final static short manualCalc = 6;

    /**
     * Looks the label up in a switch. A code outside 1 to 6 matches no case and returns the empty
     * string.
     */
    public static String getName(short type) {
        String result = "";
        switch (type) {
            case amountOpt:
                result = "总价优惠";
                break;
            case priceOpt:
                result = "单价优惠";
                break;
            case discount:
                result = "打折";
                break;
            case reduce:
                result = "减点";
                break;
            case customDiscount:
                result = "自定义折扣";
                break;
            case manualCalc:
                result = "手工计算";
                break;
        }
        return result;
    }
}
