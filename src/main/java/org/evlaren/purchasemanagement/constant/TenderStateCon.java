/*
 * Numbers a bidder's tender states 1 to 6: shortlisted, joining or giving up, collecting and
 * returning bid documents, and collecting the award notice. getName gives each state's Chinese
 * label.
 */
package org.evlaren.purchasemanagement.constant;

public class TenderStateCon {

    public static final short selected = 1;

    public static final short join = 2;

    public static final short giveup = 3;

    public static final short getbid = 4;

    //回标
    public static final short tender = 5;

    public static final short notification = 6;

    /**
     * Codes outside 1 to 6 match no case and return the empty string.
     */
    public static String getName(short targetStatus) {
        String result = "";
        switch (targetStatus) {
            case selected:
                result = "已入围";
                break;
            case join:
                result = "参与投标";
                break;
            case giveup:
                result = "弃标";
                break;
            case getbid:
                result = "已领标书";
                break;
            case tender:
                result = "已回标";
                break;
            case notification:
                result = "已领中标通知";
                break;
        }
        return result;
    }
}
