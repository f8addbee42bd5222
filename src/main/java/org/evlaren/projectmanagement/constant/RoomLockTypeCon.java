/*
 * Reasons a room can be locked, codes 1 to 4: chosen on a sales order, returned, swapped for
 * another room, or area changed. getNameByKey returns the Chinese label for each.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 编码 房间锁定类型
 */
public class RoomLockTypeCon {
    //销售单选房
    public static final short salesElection = (short) 1;
    //退房
    public static final short outRoom = (short) 2;
    //换房
    public static final short changeRoom = (short) 3;
    //面积变更
    public static final short measureChange = (short) 4;

    /**
     * 根据key返回name
     *
     * @param key key
     * @return 房间锁定类型
     */
    public static String getNameByKey(short key) {
        String name = null;
        switch (key) {
            case 1:
                name = "销售单选房";
                break;
            case 2:
                name = "退房";
                break;
            case 3:
                name = "换房";
                break;
            case 4:
                name = "面积变更";
                break;
            // Codes outside 1 to 4 give an empty string.
            default:
                name = "";
                break;
        }
        return name;
    }
}
