/*
 * Service type codes 1 to 4: registration, mortgage, property title and move-in.
 */
package org.evlaren.projectmanagement.constant;

public class serviceTypeCon {
    //登记
    public static final short register = (short) 1;
    //按揭
    public static final short mortagage = (short) 2;
    //产权
    public static final short right = (short) 3;
    //入住
    public static final short join = (short) 4;


}
