/*
 * Codes 1 to 9 for the base an agency fee is figured from: a fixed sum, the contract, balance,
 * loan, mortgage or provident fund amount, building or inner area, or a custom amount.
 */
package org.evlaren.projectmanagement.constant;

public class consignAmountBenchmarkCon {
    //固定金额
    public static final short fixAmount = (short) 1;
    //合同金额
    public static final short contractAmount = (short) 2;
    //补差金额
    public static final short balanceAmount = (short) 3;
    //贷款金额
    public static final short loanAmount= (short) 4;
    //抵押金额
    public static final short mortgage = (short) 5;
    //公积金贷款金额
    public static final short fund= (short) 6;
    //按建筑面积
    public static final short buildArea = (short) 7;
    //按套内面积
    public static final short innerArea= (short) 8;
    //按自定义金额
    public static final short defineAmount = (short) 9;
}
