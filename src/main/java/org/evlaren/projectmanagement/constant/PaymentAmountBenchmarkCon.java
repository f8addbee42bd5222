/*
 * Codes 1 to 10 for the base a payment amount is figured from, such as a payment ratio, a fixed
 * sum, a share of contract, settlement or loan totals, or building or inner area. getNameByKey
 * maps each code to its Chinese label.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 款项金额基准
 */
public class PaymentAmountBenchmarkCon {
    public static final short rate = (short) 1;
    public static final short fix = (short) 2;
    public static final short contractLimitRatio = (short) 3;
    public static final short clearingLimitRatio = (short) 4;
    public static final short commercialLoanRatio = (short) 5;
    public static final short providentFundLoansRatio = (short) 6;
    public static final short totalLoansRatio = (short) 7;
    public static final short constructionAreaCalculation = (short) 8;
    public static final short teachingAreaCalculation = (short) 9;
    public static final short others = (short) 10;

    /**
     * 根据key获取名称
     *
     * @param key key
     * @return 名称
     */
    public static String getNameByKey(short key) {
        String name = null;
        // The switch matches literal numbers that mirror the constants above; a new code needs
        // both a constant and a case.
        switch (key) {
            case 1:
                name = "付款比例";
                break;
            case 2:
                name = "固定金额";
                break;
            case 3:
                name = "合同房款比例";
                break;
            case 4:
                name = "结算房款比例";
                break;
            case 5:
                name = "商业贷款比例";
                break;
            case 6:
                name = "公积金贷款比例";
                break;
            case 7:
                name = "贷款总额比例";
                break;
            case 8:
                name = "按建筑面积计算";
                break;
            case 9:
                name = "按套内面积计算";
                break;
            case 10:
                name = "其他";
                break;
            // Unknown codes replace the starting null with an empty string, so callers never get
            // null back.
            default:
                name = "";
                break;
        }
        return name;
    }
}
