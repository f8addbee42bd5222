/*
 * Holds the bill kinds as short codes 0 to 3, and getName turns a code into its Chinese label.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: BillTypeCon
 * @Description: 票据类型
 */
public class BillTypeCon {
    /**
     * 无票
     */
    public static final short none = 0;

    /**
     * 普通发票
     */
    public static final short invoice = 1;

    /**
     * 收据
     */
    public static final short receipt = 2;

    /**
     * 专用发票
     */
    public static final short special = 3;

    public static String getName(short type) {
        String name = "";
        if(type==receipt) name="收据";
        else if(type==invoice) name="普通发票";
        else if(type==special) name="专用发票";
        else name="无票据";
        return name;
    }

}
