package org.evlaren.salemangement.constant;

/**
 * 折扣参数 常量类
 */
public class discountParameterCon {
    /** 无 */
    public final static short none = 1;
    /** 付款方式 */
    public final static short paymentMode = 2;
    /** 物业种类 */
    public final static short buildingKind = 3;
    /** 客户类型 */
    public final static short customerType = 4;
    /** 楼栋 */
    public final static short building = 5;
    /** 房型 */
    public final static short houseModel = 6;
    /** 朝向 */
    public final static short orientation = 7;
    /** 景观 */
    public final static short sight = 8;
    /** 房间 */
    public final static short room = 9;
}
