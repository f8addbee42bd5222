package org.evlaren.purchasemanagement.constant;

/**
 * These codes run 1 to 10 in order, but the names do not follow the labels. For example,
 * returnTender is 评标 and evaluatTender is 洽谈/澄清.
 */
public class PurchaseStrutsCon {

    /**
     * 采购状态：1
     * 采购状态名称：发标
     */
  public static final short publish =(short)1;

    /**
     * 采购状态：2
     * 采购状态名称：直接委托
     */
  public static final short direct =(short)2;

    /**
     * 采购状态：3
     * 采购状态名称：入围审批
     */
  public static final short beforeband =(short)3;

    /**
     * 采购状态：4
     * 采购状态名称：答疑
     */
  public static final short complicatTender =(short)4;

    /**
     * 采购状态：5
     * 采购状态名称：回标
     */
  public static final short outTender =(short)5;
    /**
     * 采购状态：6
     * 采购状态名称：评标
     */
  public static final short returnTender =(short)6;
    /**
     * 采购状态：7
     * 采购状态名称：洽谈/澄清
     */
  public static final short evaluatTender =(short)7;
    /**
     * 采购状态：8
     * 采购状态名称：定标
     */
  public static final short calibrate =(short)8;
    /**
     * 采购状态：9
     * 采购状态名称：签约
     */
  public static final short contract =(short)9;
  /**
     * 采购状态：10
     * 采购状态名称：结束
     */
  public static final short finished =(short)10;
}
