/*
 * Codes for how a room is tied to a contract: unbound, main room or attached room. The two lookups
 * return the same Chinese label.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 房号与合同绑定 房号的主副状态
 */
public class RoomBindStatusCon {
    //未绑定
    public static final short unBind = (short) 1;
    //主房
    public static final short host = (short) 2;
    //附属房间
    public static final short parts = (short) 3;

    /**
     * 根据key获取名称
     *
     * @param key key
     * @return name
     */
    public static String getNameByKey(short key) {
        String name = null;
        switch (key) {
            case 1:
                name = "未绑定";
                break;
            case 2:
                name = "主房";
                break;
            case 3:
                name = "附属";
                break;
            default:
                // Codes outside 1 to 3 give an empty string, not null.
                name = "";
                break;
        }
        return name;
    }

    /**
     * 根据key获取名称
     *
     * @param key key
     * @return name
     */
    public static String getName(short key) {
        // Delegates to getNameByKey, so both methods give the same result for every key, the empty
        // string included.
        return getNameByKey(key);
    }
}
