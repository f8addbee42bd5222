/*
 * Monthly sales record for one project that pairs targets with results. It holds targets for
 * money, area, units and payment; the signed money, area, units and payment for the month; opening
 * and new contract amounts; running totals; and an order date. Every value is stored and returned
 * as given, and the class computes none of them from another. Targets, monthly figures and totals
 * therefore agree only if the code that fills them makes them agree. Unlike the voucher headers in
 * this package, it extends GeneralVoucherVO and has no line collection.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import org.evlaren.core.template.vo.GeneralVoucherVO;

@SuppressWarnings("serial")
public class SalesMonthVO extends GeneralVoucherVO{

  public static final String PROJECT = "project";
   /**
   * 项目
   */
  private org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO project;

  /**
   * year and month are plain ints with no range check, so an unset period reads as 0 and a value
   * such as 13 is stored unchanged.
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

  public static final String MONEYTARGET = "moneyTarget";
  /**
   * 销售指标(金额)
   */
  private java.math.BigDecimal moneyTarget = java.math.BigDecimal.ZERO;
  public static final String AREATARGET = "areaTarget";
  /**
   * 销售指标(面积)
   */
  private java.math.BigDecimal areaTarget = java.math.BigDecimal.ZERO;

  /**
   * Unit counts are int, unlike the money and area figures, which are BigDecimal values starting
   * at zero; an int cannot hold null, so a missing count looks the same as a real count of zero.
   */
  public static final String AMOUNTTARGET = "amountTarget";
  /**
   * 销售指标(套数)
   */
  private int amountTarget = 0;

  public static final String PAYMENTTARGET = "paymentTarget";
  /**
   * 回款指标(金额)
   */
  private java.math.BigDecimal paymentTarget = java.math.BigDecimal.ZERO;

  public static final String AREA = "area";
     /**
     * 签约(面积)
     */
  private java.math.BigDecimal area = java.math.BigDecimal.ZERO;

  public static final String MONEY = "money";
     /**
     * 签约(金额)
     */
  private java.math.BigDecimal money = java.math.BigDecimal.ZERO;

  public static final String AMOUNT = "amount";
     /**
     * 签约套数
     */
  private int amount = 0;

  public static final String PAYMENT = "payment";
     /**
     * 回款(金额)
     */
  private java.math.BigDecimal payment = java.math.BigDecimal.ZERO;

  /**
   * firstMoney and newMoney are stored side by side; no field here is computed from them, so any
   * total combining the two is left to the caller.
   */
  public static final String FIRSTMONEY = "firstMoney";
     /**
     * 期初合同
     */
  private java.math.BigDecimal firstMoney = java.math.BigDecimal.ZERO;

  /**
   * The constant is named NEWMONTY but its value is newMoney, the field name, so code using the
   * constant reaches the right property.
   */
  public static final String NEWMONTY = "newMoney";
     /**
     * 新做合同
     */
  private java.math.BigDecimal newMoney = java.math.BigDecimal.ZERO;

  /**
   * moneySum, areaSum, amountSum and paymentSum are separate stored values; setting money, area,
   * amount or payment does not change them, and this class never adds the month figures into them.
   */
  public static final String MONEYSUM = "moneySum";
     /**
     * 签约总额(金额)
     */
  private java.math.BigDecimal moneySum = java.math.BigDecimal.ZERO;

  public static final String AREASUM = "areaSum";
     /**
     * 签约总额(面积)
     */
  private java.math.BigDecimal areaSum = java.math.BigDecimal.ZERO;

  public static final String AMOUNTSUM = "amountSum";
     /**
     * 签约总套数
     */
  private int amountSum = 0;

  public static final String PAYMENTSUM = "paymentSum";
     /**
     * 回款总额
     */
  private java.math.BigDecimal paymentSum = java.math.BigDecimal.ZERO;

  public static final String ORDERDATE = "orderDate";
    /**
   * 认购时间
   */
  private java.sql.Date orderDate;

  /**
   * The order date is the only date in this record and is null until set, while the period the
   * record belongs to is the separate year and month pair.
   */
  public java.sql.Date getOrderDate() {
    return orderDate;
  }

  public void setOrderDate(java.sql.Date orderDate) {
    this.orderDate = orderDate;
  }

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

  public java.math.BigDecimal getMoneyTarget() {
	    return moneyTarget;
	  }

	  public void setMoneyTarget(java.math.BigDecimal moneyTarget) {
	    this.moneyTarget = moneyTarget;
	  }
 public java.math.BigDecimal getAreaTarget() {
    return areaTarget;
  }

  public void setAreaTarget(java.math.BigDecimal areaTarget) {
    this.areaTarget = areaTarget;
  }
 public int getAmountTarget() {
    return amountTarget;
  }

  public void setAmountTarget(int amountTarget) {
    this.amountTarget = amountTarget;
  }
 public java.math.BigDecimal getPaymentTarget() {
    return paymentTarget;
  }

  public void setPaymentTarget(java.math.BigDecimal paymentTarget) {
    this.paymentTarget = paymentTarget;
  }
 public java.math.BigDecimal getArea() {
    return area;
  }

  public void setArea(java.math.BigDecimal area) {
    this.area = area;
  }
 public java.math.BigDecimal getMoney() {
    return money;
  }
  public void setMoney(java.math.BigDecimal money) {
    this.money = money;
  }
 public int getAmount() {
    return amount;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }
 public java.math.BigDecimal getPayment() {
    return payment;
  }

  public void setPayment(java.math.BigDecimal payment) {
    this.payment = payment;
  }
 public java.math.BigDecimal getMoneySum() {
    return moneySum;
  }

  public void setMoneySum(java.math.BigDecimal moneySum) {
    this.moneySum = moneySum;
  }
 public java.math.BigDecimal getAreaSum() {
    return areaSum;
  }

  public void setAreaSum(java.math.BigDecimal areaSum) {
    this.areaSum = areaSum;
  }
 public int getAmountSum() {
    return amountSum;
  }

  public void setAmountSum(int amountSum) {
    this.amountSum = amountSum;
  }
 public java.math.BigDecimal getPaymentSum() {
    return paymentSum;
  }

  public void setPaymentSum(java.math.BigDecimal paymentSum) {
    this.paymentSum = paymentSum;
  }
 public java.math.BigDecimal getFirstMoney() {
    return firstMoney;
  }

  public void setFirstMoney(java.math.BigDecimal firstMoney) {
    this.firstMoney = firstMoney;
  }
 public java.math.BigDecimal getNewMoney() {
    return newMoney;
  }

  public void setNewMoney(java.math.BigDecimal newMoney) {
    this.newMoney = newMoney;
  }
}
