/*
 * Holds the five billing points for a sales-fee payment scheme and maps each code to its Chinese
 * label. The points run from subscription and signing to each house payment, each non-deposit
 * payment, or the full house payment arriving.
 */
package org.evlaren.salemangement.constant;

/**
 * 销售费用付款方案-计费节点
 */
public class chargeNodeCon {
    /** 1=认购 */
    public final static short sub = 1;
    /** 2=签约 */
    public final static short contract = 2;
    /** 3=每笔房款到账 */
    public final static short roomAmount = 3;
    /** 4=每笔非定金房款到账 */
    public final static short unRoomAmount = 4;
    /** 5=房款全款到账 */
    public final static short allRoom = 5;

    /**
     * A code outside 1 to 5 skips every case and returns the empty string.
     */
    public static String getName(short type) {
        String result = "";
        switch (type) {
            case sub:
                result = "认购";
                break;
            case contract:
                result = "签约";
                break;
            case roomAmount:
                result = "每笔房款到账";
                break;
            case unRoomAmount:
                result = "每笔非定金房款到账";
                break;
            case allRoom:
                result = "房款全款到账";
                break;
        }
        return result;
    }
}
