/*
 * Maps the two cash-flow codes, 1 for outgoing and 2 for incoming, to Chinese labels. Any other
 * code returns an empty string.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 现金流类型
 */
public class CashFlowTypeCon {
    public static final short outpay = 1;
    public static final short income = 2;
    public static String getName(short type){
        String name = "";
        switch (type){
             case outpay:
                name = "支出";
                break;
            case income:
                name = "收入";
                break;
            default:break;
        }

        return name;
    }
}
