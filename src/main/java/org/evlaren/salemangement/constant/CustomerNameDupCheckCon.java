/*
 * Short codes 1 to 4 for the customer duplicate-name check modes, named name, phone, id and all.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: CustomerNameDupCheckCon
 * @Description: 客户重名校验方式枚举
 */
public class CustomerNameDupCheckCon {
    public static final short name = 1;
    public static final short phone = 2;
    public static final short id = 3;
    public static final short all = 4;
}
