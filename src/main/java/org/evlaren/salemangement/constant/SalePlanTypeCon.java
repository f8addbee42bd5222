/*
 * Holds four sales-plan measures, each as a short code paired with a Chinese label constant, and
 * offers two lookups from the code. getName returns the label, and getCode returns a camel-case
 * key that spells the short field's name. Both lookups switch over the same four cases, so a new
 * measure needs a field pair and a case in each switch.
 */
package org.evlaren.salemangement.constant;

/**
 * 销售计划类型
 */
public class SalePlanTypeCon {

    /**
     * 销售金额
     */
    public final static String SALEAMOUNT = "销售金额";
    /**
     * 销售金额
     */
    public final static short saleAmount = 1;

    /**
     * 回款金额
     */
    public final static String BACKAMOUNT = "回款金额";
    /**
     * 回款金额
     */
    public final static short backAmount = 2;

    /**
     * 销售面积
     */
    public final static String SALEAREA = "销售面积";
    /**
     * 销售面积
     */
    public final static short saleArea = 3;

    /**
     * 销售套数
     */
    public final static String SALENUM = "销售套数";
    /**
     * 销售套数
     */
    public final static short saleNum = 4;

    /**
     * Returns the matching String constant. For example, 3 yields SALEAREA (销售面积), and an unknown
     * code yields the empty string.
     */
    public static String getName(short type) {
        String name = "";
        switch (type) {
            case saleAmount:
                name = SALEAMOUNT;
                break;
            case backAmount:
                name = BACKAMOUNT;
                break;
            case saleArea:
                name = SALEAREA;
                break;
            case saleNum:
                name = SALENUM;
                break;
        }
        return name;
    }

    /**
     * The keys are written as literals. For example, 2 yields "backAmount", so a renamed field
     * leaves its key unchanged unless this switch is edited by hand.
     */
    public static String getCode(short type) {
        String name = "";
        switch (type) {
            case saleAmount:
                name = "saleAmount";
                break;
            case backAmount:
                name = "backAmount";
                break;
            case saleArea:
                name = "saleArea";
                break;
            case saleNum:
                name = "saleNum";
                break;
        }
        return name;
    }
}
