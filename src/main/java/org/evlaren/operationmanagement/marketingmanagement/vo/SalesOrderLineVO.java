/*
 * Holds one line of a sales order voucher: a house with its building, property class and type, the
 * customer, the order number and date, the payment method, the area, three unit prices, an amount
 * and the salesperson. All values pass through plain getters and setters with no checks. A line
 * keeps a reference to its header, a SalesOrderVO, set through setParent. Each name constant
 * carries the exact name of the field it precedes.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class SalesOrderLineVO extends HdVoucherDetailVO {

  public static final String HOUSENO = "houseNo";
    /**
   * 房间号
   */
  private String houseNo;

  public static final String BIUDING = "biuding";
    /**
   * 楼栋
   */
  private String biuding;

  public static final String PROPERTYCLASS = "propertyClass";
    /**
   * 业态
   */
  private org.evlaren.operationmanagement.marketingmanagement.vo.PropertyClassVO propertyClass;

  /**
   * houseType has no descriptive comment and is a free string, unlike the propertyClass object
   * above it.
   */
  public static final String HOUSETYPE = "houseType";
  private String houseType;

  public static final String CUSTOMER = "customer";
    /**
   * 客户
   */
  private String customer;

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

  public static final String PAYMENTTYPE = "paymentType";
    /**
   * 付款方式
   */
  private String paymentType;

  public static final String AREA = "area";
    /**
   * 面积
   */
  private java.math.BigDecimal area = java.math.BigDecimal.ZERO;

  public static final String PRICE = "price";
    /**
   * 单价
   */
  private java.math.BigDecimal price = java.math.BigDecimal.ZERO;

  /**
   * openPrice and orderPrice are stored next to price as three independent values, and no setter
   * compares them or copies one into another.
   */
  public static final String OPENPRICE = "openPrice";
    /**
   * 销控单价
   */
  private java.math.BigDecimal openPrice = java.math.BigDecimal.ZERO;

  public static final String ORDERPRICE = "orderPrice";
    /**
   * 认购单价
   */
  private java.math.BigDecimal orderPrice = java.math.BigDecimal.ZERO;

  public static final String MONEY = "money";
    /**
   * 金额
   */
  private java.math.BigDecimal money = java.math.BigDecimal.ZERO;

  public static final String SALESPERSON = "salesperson";
    /**
   * 销售员
   */
  private String salesperson;

/**
 * Back-reference to the header voucher, holding only what setParent last stored and null until
 * then; nothing in this class sets it when the line is created.
 */
private SalesOrderVO parent;
  public String getHouseNo() {
    return houseNo;
  }

  public void setHouseNo(String houseNo) {
    this.houseNo = houseNo;
  }
 public String getBiuding() {
    return biuding;
  }

  public void setBiuding(String biuding) {
    this.biuding = biuding;
  }
 public org.evlaren.operationmanagement.marketingmanagement.vo.PropertyClassVO getPropertyClass() {
    return propertyClass;
  }

  public void setPropertyClass(org.evlaren.operationmanagement.marketingmanagement.vo.PropertyClassVO propertyClass) {
    this.propertyClass = propertyClass;
  }
 public String getHouseType() {
    return houseType;
  }

  public void setHouseType(String houseType) {
    this.houseType = houseType;
  }
 public String getCustomer() {
    return customer;
  }

  public void setCustomer(String customer) {
    this.customer = customer;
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
 public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }
 public java.math.BigDecimal getArea() {
    return area;
  }

  public void setArea(java.math.BigDecimal area) {
    this.area = area;
  }
 public java.math.BigDecimal getPrice() {
    return price;
  }

  public void setPrice(java.math.BigDecimal price) {
    this.price = price;
  }
 public java.math.BigDecimal getOpenPrice() {
    return openPrice;
  }

  public void setOpenPrice(java.math.BigDecimal openPrice) {
    this.openPrice = openPrice;
  }
 public java.math.BigDecimal getOrderPrice() {
    return orderPrice;
  }

  public void setOrderPrice(java.math.BigDecimal orderPrice) {
    this.orderPrice = orderPrice;
  }
 public java.math.BigDecimal getMoney() {
    return money;
  }

  public void setMoney(java.math.BigDecimal money) {
    this.money = money;
  }
 public String getSalesperson() {
    return salesperson;
  }

  public void setSalesperson(String salesperson) {
    this.salesperson = salesperson;
  }
 public SalesOrderVO getParent() {
  return parent;
}
public void setParent(SalesOrderVO parent) {
  this.parent = parent;
}
}
