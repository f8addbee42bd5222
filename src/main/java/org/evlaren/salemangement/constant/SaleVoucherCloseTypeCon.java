/*
 * Holds the seven codes for how a sales voucher is closed and maps each code to its Chinese label.
 * The codes run from returning a number, through converting to a small order, subscription or
 * signing, to returning or swapping a room and booking a room choice.
 */
package org.evlaren.salemangement.constant;

/**
 * 销售凭证终止类型: 1=退号,2=转小订,3=转认购,4=转签约,5=退房,6=换房,7=预约选房
 */
public class SaleVoucherCloseTypeCon {
    /** 1=退号 */
    public final static short backNum = 1;
    /** 2=转小订 */
    public final static short zdep = 2;
    /** 3=转认购 */
    public final static short zSub = 3;
    /** 4=转签约 */
    public final static short zSale = 4;
    /** 5=退房 */
    public final static short backRoom = 5;
    /** 6=换房 */
    public final static short exRoom = 6;
    /** 7=预约选房 */
    public final static short chooseRoom = 7;

    /**
     * Codes outside 1 to 7 match no case and return the empty string.
     */
    public static String getName(short type) {
        String name = "";
        switch (type) {
            case backNum:
                name = "退号";
                break;
            case zdep:
                name = "转小订";
                break;
            case zSub:
                name = "转认购";
                break;
            case zSale:
                name = "转签约";
                break;
            case backRoom:
                name = "退房";
                break;
            case exRoom:
                name = "换房";
                break;
            case chooseRoom:
                name = "预约选房";
                break;
        }
        return name;
    }
}
