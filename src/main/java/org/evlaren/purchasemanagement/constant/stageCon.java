/*
 * Three stage codes numbered 1 to 3: purMake, purNotice and provider.
 */
package org.evlaren.purchasemanagement.constant;

public class stageCon {
    //这三个状态可以作为步骤名称，和顺序
    public static final short purMake = 1;
    public static final short purNotice = 2;
    public static final short provider = 3;
}
