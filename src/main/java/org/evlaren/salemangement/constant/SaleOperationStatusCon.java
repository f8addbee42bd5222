/*
 * Holds the create, modify and deleted status codes for sales operation history and maps each code
 * to its Chinese label.
 */
package org.evlaren.salemangement.constant;

/**
 * 销售操作历史-状态
 */
public class SaleOperationStatusCon {
    /**
     * 新增
     */
    public final static short create = 1;
    /**
     * 修改
     */
    public final static short modify = 2;
    /**
     * 已删除
     */
    public final static short delete = 3;

    /**
     * Looks the label up with a switch, and any code other than 1, 2 or 3 returns the empty
     * string.
     */
    public static String getName(short type) {
        String result = "";
        switch (type) {
            case create:
                result = "新增";
                break;
            case modify:
                result = "修改";
                break;
            case delete:
                result = "已删除";
                break;
        }
        return result;
    }
}
