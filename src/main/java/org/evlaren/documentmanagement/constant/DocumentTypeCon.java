/*
 * Defines the two document form codes, 1 and 2, and maps each to its Chinese label for display.
 */
package org.evlaren.documentmanagement.constant;

/**
 * 档案管理
 */
public class DocumentTypeCon {

    /**
     * 电子
     */
    public static final short electronic = 1;
    /**
     * 实物
     */
    public final static short entify = 2;

    /**
     * Unknown keys, such as 0 or 3, return an empty string rather than null.
     */
    public static final String getString_zh_CN(short key) {
        String name;
        switch (key) {
            case 1:
                name = "电子";
                break;
            case 2:
                name = "实物";
                break;
            default:
                name = "";
        }
        return name;
    }

}
