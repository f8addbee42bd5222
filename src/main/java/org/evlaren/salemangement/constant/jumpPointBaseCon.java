/*
 * Holds seven bases that a jump point can be measured against and maps each code to its Chinese
 * label. The bases are two area measures, the contract and settlement house prices, commercial
 * loans, provident-fund loans and the total loan.
 */
package org.evlaren.salemangement.constant;

/**
 * 跳点基准
 */
public class jumpPointBaseCon {
    /**
     * 建筑面积
     */
    public final static short buildArea = 1;

    /**
     * 套内面积
     */
    public final static short innerArea = 2;

    /**
     * 合同房款
     */
    public final static short contractLimit = 3;

    /**
     * 结算房款
     */
    public final static short clearingLimit = 4;

    /**
     * 商业贷款
     */
    public final static short commercialLoans = 5;

    /**
     * 公积金贷款
     */
    public final static short providentFundLoans = 6;

    /**
     * 贷款总额
     */
    public final static short totalLoan = 7;

    /**
     * The default branch replaces the null initial value with the empty string, so callers always
     * get a non-null label. For example, 6 yields 公积金贷款 and 0 yields the empty string.
     */
    public static String getNameByKey(short key) {
        String name = null;
        switch (key) {
            case buildArea:
                name = "建筑面积";
                break;
            case innerArea:
                name = "套内面积";
                break;
            case contractLimit:
                name = "合同房款";
                break;
            case clearingLimit:
                name = "结算房款";
                break;
            case commercialLoans:
                name = "商业贷款";
                break;
            case providentFundLoans:
                name = "公积金贷款";
                break;
            case totalLoan:
                name = "贷款总额";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

}
