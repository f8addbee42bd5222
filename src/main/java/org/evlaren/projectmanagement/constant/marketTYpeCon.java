/*
 * Sales mode codes 1 to 3 for independent, agency or mixed sales, with a lookup for their Chinese
 * labels.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 销售方式枚举类
 */
public class marketTYpeCon {
    //自主销售
    public static final short independentSales = (short) 1;
    //代理销售
    public static final short salesAgent = (short) 2;
    //混合销售
    public static final short mixedSales = (short) 3;


    /**
     * Returns the Chinese label for codes 1 to 3 and an empty string for any other value, so the
     * result is never null.
     */
    public static final String getString_zh_CN(short value) {
        String contents = "";
        switch (value) {
            case 1:
                contents = "自主销售";
                break;
            case 2:
                contents = "代理销售";
                break;
            case 3:
                contents = "混合销售";
                break;
            default:
                contents = "";
                break;
        }
        return contents;
    }


}
