/*
 * Codes for the date a payment schedule counts from, such as subscription, signing, mortgage,
 * move-in, queue number, small deposit, balance or a fixed date. getNameByKey gives each code its
 * Chinese label.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 款项日期基准
 */
public class PaymentDateBenchmarkCon {
    public static final short subscribeDate = (short) 1;
    public static final short contractDate = (short) 2;
    public static final short mortgageDate = (short) 3;
    public static final short joinDate = (short) 4;
    public static final short lottoDate = (short) 5;
    public static final short bookingDate = (short) 6;
    public static final short balanceDate = (short) 7;
    /**
     * The values jump from 7 to 9, so no constant here is 8, and getNameByKey returns an empty
     * string for 8.
     */
    public static final short fixDate = (short) 9;

    /**
     * 根据key获取名称
     *
     * @param key key
     * @return 名称
     */
    public static String getNameByKey(short key) {
        String name = null;
        switch (key) {
            case 1:
                name = "认购日期";
                break;
            case 2:
                name = "签约日期";
                break;
            case 3:
                name = "按揭日期";
                break;
            case 4:
                name = "入住日期";
                break;
            case 5:
                name = "排号日期";
                break;
            case 6:
                name = "小订日期";
                break;
            case 7:
                name = "补差日期";
                break;
            case 9:
                name = "指定日期";
                break;
            // Any code without a case, 8 included, yields an empty string instead of null.
            default:
                name = "";
                break;
        }
        return name;
    }
}
