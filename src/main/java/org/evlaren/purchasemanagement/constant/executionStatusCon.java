/*
 * Tracks how far an item has been executed, in six steps: not yet executed, inquired, tendering,
 * awarded, signed and paid. Each step is a short code 1 to 6 with a matching Chinese label, and
 * getName translates a stored code into that label for display.
 */
package org.evlaren.purchasemanagement.constant;

/**执行状态
* @ClassName: executionStatusCon
*/
public class executionStatusCon {

    //未执行
    public static final String unexecutedStr = "未执行";
    //未执行
    public static final short unexecuted = (short)1;


    //已询价
    public static final String alreadyInquiryStr = "已询价";
    //已询价
    public static final short alreadyInquiry = (short)2;


    //招标中
    public static final String biddingStr = "招标中";
    //招标中
    public static final short bidding = (short)3;


    //已定标
    public static final String calibratedStr = "已定标";
    //已定标
    public static final short calibrated = (short)4;


    //已签约
    public static final String alreadySignedStr = "已签约";
    //已签约
    public static final short alreadySigned = (short)5;


    //已付款
    public static final String reimbursementStr = "已付款";
    //已付款
    public static final short reimbursement = (short)6;


    /**
     * Compares the status against each of the six codes; a value outside 1 to 6, such as 0, leaves
     * the empty string in place, so callers get no label and no error.
     */
    public static String getName(short status) {
        String name = "";
        switch (status) {
            case unexecuted:
                name = unexecutedStr;
                break;
            case alreadyInquiry:
                name = alreadyInquiryStr;
                break;
            case bidding:
                name = biddingStr;
                break;
            case calibrated:
                name = calibratedStr;
                break;
            case alreadySigned:
                name = alreadySignedStr;
                break;
            case reimbursement:
                name = reimbursementStr;
                break;
        }
        return name;
    }
}
