/*
 * Room listing status codes 1 to 8 run from not yet released through unsold, reserved, chosen,
 * small deposit and subscription to draft and online contract signing. getName turns a code into
 * its Chinese label and getCode into a two-letter code. Both return an empty string for any value
 * outside 1 to 8.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 房源状态
 */
public class RoomStatusCon {
    //未推
    public static final short unPublished = (short) 1;
    //未售
    public static final short unSell = (short) 2;
    //预留
    public static final short hold = (short) 3;
    //选房
    public static final short chooseHouse = (short) 4;
    //小订
    public static final short sincerityBooking = (short) 5;
    //认购
    public static final short subscribe = (short) 6;
    //草签
    public static final short draft = (short) 7;
    //网签
    public static final short webSign = (short) 8;


    /**
     * 根据房源状态获取名称
     *
     * @param status 状态
     * @return String
     */
    public static final String getName(short status) {
        String statusStr = "";
        // The cases use literal numbers that match the constants above, so renumbering a constant
        // breaks both lookups unless their cases change too.
        switch (status) {
            case 1:
                statusStr = "未推";
                break;
            case 2:
                statusStr = "未售";
                break;
            case 3:
                statusStr = "预留";
                break;
            case 4:
                statusStr = "选房";
                break;
            // Small deposit is 5 here but 4 in projectStateCon, so the two code sets cannot be
            // swapped for each other.
            case 5:
                statusStr = "小订";
                break;
            case 6:
                statusStr = "认购";
                break;
            case 7:
                statusStr = "草签";
                break;
            case 8:
                statusStr = "网签";
                break;
            default:
                break;
        }
        return statusStr;
    }

    /**
     * 根据房源状态获取编码
     *
     * @param status 状态
     * @return String
     */
    public static final String getCode(short status) {
        // Uses the same numbering as getName, so each status has one label and one code: 6 gives
        // 认购 and rg.
        String statusStr = "";
        switch (status) {
            case 1:
                statusStr = "wt";
                break;
            case 2:
                statusStr = "ws";
                break;
            case 3:
                statusStr = "bl";
                break;
            case 4:
                statusStr = "xf";
                break;
            case 5:
                statusStr = "xd";
                break;
            case 6:
                statusStr = "rg";
                break;
            case 7:
                statusStr = "cq";
                break;
            case 8:
                statusStr = "wq";
                break;
            // Any other value keeps the empty starting string.
            default:
                break;
        }
        return statusStr;
    }
}
