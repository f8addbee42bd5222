package org.evlaren.salemangement.constant;

/**
 * 折扣适用范围 常量类
 */
public class discountScopeCon {
    /** 项目 */
    public final static short project = 1;
    /** 房间 */
    public final static short room = 2;
    /** 物业类型 */
    public final static short propertyType = 3;
    /** 销售渠道 */
    public final static short saleChannel = 4;
    /** 销售合同类型 */
    public final static short saleContractType = 5;
    /** 楼栋 */
    public final static short building = 6;
    /** 房型分类 */
    public final static short roomModelCat = 7;
    /** 朝向 */
    public final static short orientation = 8;
    /** 景观 */
    public final static short sight = 9;
    /** 自定义折扣 */
    public final static short customDiscount = 10;
    /** 付款方式 */
    public final static short paymentMode = 11;
    /** 手工计算 */
    public final static short manualCalc = 12;
}
