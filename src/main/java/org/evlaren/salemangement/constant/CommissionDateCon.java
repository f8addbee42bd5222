/*
 * Lists ten date bases or trigger events for commission calculation as short codes 1 to 10, from
 * the net signing date to the full-payment date. getNameByKey maps each code to its Chinese label.
 */
package org.evlaren.salemangement.constant;

/**
 * @Description: 佣金计算日期字段
 */
public class CommissionDateCon {
    /**
     * 网签日期
     */
    public static final short netSignDate = 1;

    /**
     * 计算当月日期
     */
    public static final short calcDate = 2;

    /**
     * 集中交房日期
     */
    public static final short deliversHousesDate = 3;

  /**
     * 其他
     */
    public static final short other = 4;

    /**
     * 年底
     */
    public static final short signYearEnd = 5;

    /**
     * 批次销售套数达成
     */
    public static final short batchSalesReach = 6;

    /**
     * 全年签约目标完成
     */
    public static final short yearSalesComplete = 7;

    /**
     * 批次销售面积达成
     */
    public static final short batchSalesAreaReach = 8;

    /**
     * 客户收房
     */
    public static final short customerCheckIn = 9;

    /**
     * 全款付清日期
     */
    public static final short payOffDate = 10;


    /**
     * Resolves a key with a switch over the constants, so a new code needs both a new constant and
     * a new case here; otherwise it yields an empty string.
     */
    public static String getNameByKey(short key) {
        // Starts as null, but every branch, default included, assigns a string before the return.
        String name = null;
        switch (key) {
            case netSignDate:
                name = "网签日期";
                break;
            case calcDate:
                name = "计算当月日期";
                break;
            case deliversHousesDate:
                name = "集中交房日期";
                break;
            case other:
                name = "其他";
                break;
            case signYearEnd:
                name = "年底";
                break;
            case batchSalesReach:
                name = "批次销售套数达成";
                break;
            case yearSalesComplete:
                name = "全年签约目标完成";
                break;
            case batchSalesAreaReach:
                name = "批次销售面积达成";
                break;
            case customerCheckIn:
                name = "客户收房";
                break;
            case payOffDate:
                name = "全款付清日期";
                break;
            // Keys outside 1 to 10, including 0, give an empty string, never null.
            default:
                name = "";
                break;
        }
        return name;
    }
}
