package org.evlaren.purchasemanagement.constant;

/**栈状态
 * @ClassName: StackCon
 */
public class StackCon {
    //表示正向
    public static final short submit = (short)1;

    //表示逆向
    public static final short unsubmit = (short)2;
}
