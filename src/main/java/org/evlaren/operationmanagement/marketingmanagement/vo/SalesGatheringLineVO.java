/*
 * Holds one collection line of a sales gathering voucher: a received amount with its date and
 * receipt number, the payer and the receiver, and the house, order, building, area and contract
 * amount it relates to. Values are set and read only through plain getters and setters, with no
 * checks and no derived fields. Each line can keep a reference to its header, a SalesGatheringVO,
 * stored through setParent. Each name constant holds the exact name of the field it precedes.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class SalesGatheringLineVO extends HdVoucherDetailVO {

  /**
   * The string is spelled exactly like the field gatheringNo, as is every constant in this class,
   * so renaming a field without its constant would leave the two different.
   */
  public static final String GATHERINGNO = "gatheringNo";
    /**
   * 标注金额(收款凭证号)
   */
  private String gatheringNo;

  public static final String GATHERINGDATE = "gatheringDate";
    /**
   * 收款日期
   */
  private java.sql.Date gatheringDate;

  public static final String MONEY = "money";
    /**
   * 金额
   */
  private java.math.BigDecimal money = java.math.BigDecimal.ZERO;

  public static final String PAYMENTPERSON = "paymentPerson";
    /**
   * 标注金额(付款人)
   */
  private String paymentPerson;

  public static final String GATHERINGPERSON = "gatheringPerson";
    /**
   * 标注金额（收款人）
   */
  private String gatheringPerson;

  public static final String HOUSENO = "houseNo";
    /**
   * 房号
   */
  private String houseNo;

  public static final String ORDERNO = "orderNo";
    /**
   * 认购编号
   */
  private String orderNo;

  public static final String ORDERDATE = "orderDate";
    /**
   * 认购时间
   */
  private java.sql.Date orderDate;

  /**
   * The spelling biuding is used alike in the field, the constant and the accessors, so anything
   * reaching this property by name has to use that spelling.
   */
  public static final String BIUDING = "biuding";
    /**
   * 楼栋
   */
  private String biuding;

  public static final String ORDERAREA = "orderArea";
    /**
   * 面积
   */
  private java.math.BigDecimal orderArea = java.math.BigDecimal.ZERO;

  public static final String ORDERMONEY = "orderMoney";
    /**
   * 合同金额
   */
  private java.math.BigDecimal orderMoney = java.math.BigDecimal.ZERO;

  public static final String SALESPERSON = "salesperson";
    /**
   * 销售员
   */
  private String salesperson;



  public java.math.BigDecimal getOrderMoney() {
    return orderMoney;
  }

  public void setOrderMoney(java.math.BigDecimal orderMoney) {
    this.orderMoney = orderMoney;
  }

/**
 * Back-reference to the header voucher; it holds only what setParent last stored and is null until
 * then.
 */
private SalesGatheringVO parent;
  public String getGatheringNo() {
    return gatheringNo;
  }

  public void setGatheringNo(String gatheringNo) {
    this.gatheringNo = gatheringNo;
  }
 public java.sql.Date getGatheringDate() {
    return gatheringDate;
  }

  public void setGatheringDate(java.sql.Date gatheringDate) {
    this.gatheringDate = gatheringDate;
  }
 public java.math.BigDecimal getMoney() {
    return money;
  }

  public void setMoney(java.math.BigDecimal money) {
    this.money = money;
  }
 public String getPaymentPerson() {
    return paymentPerson;
  }

  public void setPaymentPerson(String paymentPerson) {
    this.paymentPerson = paymentPerson;
  }
 public String getGatheringPerson() {
    return gatheringPerson;
  }

  public void setGatheringPerson(String gatheringPerson) {
    this.gatheringPerson = gatheringPerson;
  }
 public String getHouseNo() {
    return houseNo;
  }

  public void setHouseNo(String houseNo) {
    this.houseNo = houseNo;
  }
 public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }
 public java.sql.Date getOrderDate() {
    return orderDate;
  }

  public void setOrderDate(java.sql.Date orderDate) {
    this.orderDate = orderDate;
  }
 public String getBiuding() {
    return biuding;
  }

  public void setBiuding(String biuding) {
    this.biuding = biuding;
  }
 public java.math.BigDecimal getOrderArea() {
    return orderArea;
  }

  public void setOrderArea(java.math.BigDecimal orderArea) {
    this.orderArea = orderArea;
  }
 public String getSalesperson() {
    return salesperson;
  }

  public void setSalesperson(String salesperson) {
    this.salesperson = salesperson;
  }
 public SalesGatheringVO getParent() {
  return parent;
}
public void setParent(SalesGatheringVO parent) {
  this.parent = parent;
}
}
