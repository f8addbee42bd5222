/*
 * Holds four marketing stage codes, from the gathering stage through the closing stage, each
 * paired with a Chinese label constant. getName turns a code into its label.
 */
package org.evlaren.salemangement.constant;

/**
 * 营销节点常量类
 */
public class StageInCon {
    /** 集客期 */
    public final static String COLLECTIONPERIOD = "集客期";
    /** 集客期 */
    public final static short collectionPeriod = 1;
    /** 强销期 */
    public final static String STRONGSALES = "强销期";
    /** 强销期 */
    public final static short strongSales = 2;
    /** 持续销售期 */
    public final static String CONTINUOUSSALES = "持续销售期";
    /** 持续销售期 */
    public final static short continuousSales = 3;
    /** 尾盘期 */
    public final static String CLOSINGPERIOD = "尾盘期";
    /** 尾盘期 */
    public final static short closingPeriod = 4;

    /**
     * The switch returns the matching label constant. For example, 2 yields STRONGSALES, and codes
     * outside 1 to 4 yield the empty string.
     */
    public static String getName(short type) {
        String name = "";
        switch (type) {
            case collectionPeriod:
                name = COLLECTIONPERIOD;
                break;
            case strongSales:
                name = STRONGSALES;
                break;
            case continuousSales:
                name = CONTINUOUSSALES;
                break;
            case closingPeriod:
                name = CLOSINGPERIOD;
                break;
        }
        return name;
    }
}
