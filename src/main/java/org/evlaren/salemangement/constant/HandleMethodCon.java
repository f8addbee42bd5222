/*
 * Defines two handling methods as codes with Chinese labels from getName: recording the difference
 * amount and area separately (1), or correcting contract area and price directly (2).
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: HandleMethodCon
 * @Description: 处理方式枚举值
 */
public class HandleMethodCon {

    public static final short anOtherAmountAndArea = 1;
    public static final short modifyContactAndPrice = 2; 

    public static final String getName(short type) {
        String result = "";
        switch (type) {
            case 1:
                result = "另计补差金额和补差面积";
                break;
            case 2:
                result = "直接修正合同面积和价格";
                break;
            default:
                break;
        }
        return result;
    }
}
