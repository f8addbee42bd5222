/*
 * Holds six transaction type codes and collects all six in the allTypes array. The types are
 * checkout, room change, price change, stakeholder change, signing delay and payment delay.
 * getName maps a code to its Chinese label, and getCode maps it to a camel-case key equal to the
 * field name, with both switching over the same six cases. A new type needs its field, an entry in
 * allTypes, and a case in both lookups.
 */
package org.evlaren.salemangement.constant;

/**
 * 交易类型常量
 */
public class transactionTypeCon {

    /**
     * 退房
     */
    public static final short checkOut = 1;

    /**
     * 换房
     */
    public static final short moveRooms = 2;

    /**
     * 房款变更
     */
    public static final short changeAmount = 3;

    /**
     * 权益人变更
     */
    public static final short stakeholderChange = 4;

    /**
     * 合同延期
     */
    public static final short delaySign = 5;

    /**
     * 付款计划延期
     */
    public static final short delayPay = 6;

    /**
     * 所有类型
     */
    public static final short[] allTypes = new short[]{checkOut, moveRooms, changeAmount, stakeholderChange, delaySign, delayPay};

    /**
     * 交易类型名称
     */
    public static final String getName(short type) {
        // Some labels are worded differently from the field comments. For example, 3 yields 价格变更
        // and 4 yields 增减权益人, and unknown codes yield the empty string.
        String result = "";
        switch (type) {
            case checkOut:
                result = "退房";
                break;
            case moveRooms:
                result = "换房";
                break;
            case changeAmount:
                result = "价格变更";
                break;
            case stakeholderChange:
                result = "增减权益人";
                break;
            case delaySign:
                result = "延期签约";
                break;
            case delayPay:
                result = "延期付款";
                break;
        }
        return result;
    }

    /**
     * 交易类型
     */
    public static final String getCode(short type) {
        // For example, 4 yields "stakeholderChange", and codes outside 1 to 6 yield the empty
        // string.
        String result = "";
        switch (type) {
            case checkOut:
                result = "checkOut";
                break;
            case moveRooms:
                result = "moveRooms";
                break;
            case changeAmount:
                result = "changeAmount";
                break;
            case stakeholderChange:
                result = "stakeholderChange";
                break;
            case delaySign:
                result = "delaySign";
                break;
            case delayPay:
                result = "delayPay";
                break;
        }
        return result;
    }

}
