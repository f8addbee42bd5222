/*
 * Sales figures for one project, year, month and property class: unit count, money, area and
 * average price. Each value is stored and returned as given, with no checks. The average price is
 * kept as its own field rather than worked out from money and area. Like SalesMonthVO, it extends
 * GeneralVoucherVO and holds no line collection.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import org.evlaren.core.template.vo.GeneralVoucherVO;

@SuppressWarnings("serial")
public class SalesTypeVO extends GeneralVoucherVO{

  public static final String PROJECT = "project";
   /**
   * 项目
   */
  private org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO project;

  /**
   * year and month are not range-checked and read 0 until set.
   */
  public static final String YEAR = "year";
  /**
   * 年
   */
  private int year;

  public static final String MONTH = "month";
  /**
   * 月
   */
  private int month;

  public static final String PROPERTYCLASS = "propertyClass";
  /**
   * 业态
   */
  private org.evlaren.operationmanagement.marketingmanagement.vo.PropertyClassVO propertyClass;

  /**
   * The count is an int with no explicit default, so it reads 0 until set and cannot be null,
   * unlike the BigDecimal fields below it.
   */
  public static final String AMOUNT = "amount";
  /**
   * 套数
   */
  private int amount;

  public static final String MONEY = "money";
  /**
   * 金额
   */
  private java.math.BigDecimal money = java.math.BigDecimal.ZERO;

  public static final String AREA = "area";
  /**
  * 面积
  */
  private java.math.BigDecimal area = java.math.BigDecimal.ZERO;

/**
 * Defaults to zero like money and area; setting either of those does not update it, so the three
 * agree only if the caller keeps them in step.
 */
public static final String AVERAGEPRICE = "averagePrice";
 /**
 * 平均单价
 */
private java.math.BigDecimal averagePrice = java.math.BigDecimal.ZERO;

  public org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO getProject() {
     return project;
   }

   public void setProject(org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO project) {
     this.project = project;
   }

   public int getYear() {
    return year;
  }

  public void setYear(int year) {
    this.year = year;
  }

 public int getMonth() {
    return month;
  }

  public void setMonth(int month) {
    this.month = month;
  }

 public org.evlaren.operationmanagement.marketingmanagement.vo.PropertyClassVO getPropertyClass() {
    return propertyClass;
  }

  public void setPropertyClass(org.evlaren.operationmanagement.marketingmanagement.vo.PropertyClassVO propertyClass) {
    this.propertyClass = propertyClass;
  }

 public int getAmount() {
    return amount;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

 public java.math.BigDecimal getMoney() {
    return money;
  }

  public void setMoney(java.math.BigDecimal money) {
    this.money = money;
  }

 public java.math.BigDecimal getArea() {
    return area;
  }

  public void setArea(java.math.BigDecimal area) {
    this.area = area;
  }

 public java.math.BigDecimal getAveragePrice() {
    return averagePrice;
  }

  public void setAveragePrice(java.math.BigDecimal averagePrice) {
    this.averagePrice = averagePrice;
  }
}
