package org.evlaren.projectmanagement.constant;

/**
 * 代理结算基准金额
 */
public class SaleFundItemSkipMarkCon {
    //按建筑面积结算
    public static final short buildArea = (short) 1;
    //按套内面积结算
    public static final short innerArea = (short) 2;
    //按合同金额结算
    public static final short contractAmount = (short) 3;
    //按补差价总额结算
    public static final short balanceAmount = (short) 4;
    //按抵押总额结算
    public static final short mortgageAmount = (short) 5;
    //按公积金贷款总额结算
    public static final short fundAmount = (short) 6;
    //按商业贷款总额结算
    public static final short loanAmount = (short) 7;


}
