/*
 * Short codes 1 to 4 for the kinds of member card change; the class holds constants only and has
 * no lookup method.
 */
package org.evlaren.membermanager.constant;

public class MenberChangeTypeCon
{

    /**
     * 补卡
     */
    public static final short repairCard = 1;
    
    
    /**
     * 冻结解冻
     */
    public static final short blockOrThaw = 2;
    
    
    /**
     * 退卡恢复
     */
    public static final short cancleOrRecover = 3;
    
    /**
     * 升级降级
     */
    public static final short uporDown = 4;

}
