/*
 * Customer status codes 1 to 5 follow a customer from queue number through small deposit,
 * subscription and contract to move-in. getName turns a code into its Chinese label for display.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 客户状态枚举类
 */
public class CustomerStatusCon {
    /**
     * 排号
     */
    public static final short lotto = (short) 1;
    /**
     * 小订
     */
    public static final short booking = (short) 2;
    /**
     * 认购
     */
    public static final short subscribe = (short) 3;
    /**
     * 契约
     */
    public static final short contract = (short) 4;
    /**
     * 入住
     */
    public static final short join = (short) 5;


    /**
     * 根据客户状态获取名称
     *
     * @param status 状态
     * @return String
     */
    public static final String getName(short status) {
        // Codes outside 1 to 5 keep this starting value, so callers get an empty string, never
        // null.
        String statusStr = "";
        // The cases use the literal values 1 to 5 instead of the constants above, so renumbering a
        // constant means changing its case here too.
        switch (status) {
            case 1:
                statusStr = "排号";
                break;
            case 2:
                statusStr = "小订";
                break;
            case 3:
                statusStr = "认购";
                break;
            case 4:
                statusStr = "契约";
                break;
            case 5:
                statusStr = "入住";
                break;
            default:
                break;
        }
        return statusStr;
    }
}
