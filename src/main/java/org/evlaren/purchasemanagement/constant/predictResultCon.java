package org.evlaren.purchasemanagement.constant;

/**预测结果
 * @ClassName: predictResultCon
 */
public class predictResultCon {

    //通过预测
    public static final short pass = (short)1;

    //未通过预测
    public static final short fail = (short)2;

}
