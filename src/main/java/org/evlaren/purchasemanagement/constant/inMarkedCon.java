package org.evlaren.purchasemanagement.constant;

/**入围类型
 * @ClassName: inMarkedCon
 */
public class inMarkedCon {

    //需要交押金
    public static final short deposit = (short)1;

    //递交入围保护标
    public static final short protect = (short)2;
}
