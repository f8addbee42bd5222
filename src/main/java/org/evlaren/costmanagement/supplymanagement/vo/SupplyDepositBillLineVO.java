/*
 * Describes one supply item row of a supply deposit bill: the supply and its type, code, name,
 * specification, measure unit, quantities, prices, amounts, expected arrival date and check
 * figures, plus a back-reference to the bill. It holds data and has no logic: each getter returns
 * its stored field, and each setter overwrites that field without checks. Five numeric fields
 * start at zero, while the check and unsubscribe figures start as null, so code that reads a row
 * must handle both.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class SupplyDepositBillLineVO extends HdVoucherDetailVO
{
  /**
   * Each String constant gives the property name of the field declared after it, for code that
   * reads or writes properties by name.
   */
  public static final String UNSUBSCRIBENUM = "unsubscribeNum";
  private BigDecimal unsubscribeNum;
  public static final String TOTALCHECKNUMBER = "totalCheckNumber";
  private BigDecimal totalCheckNumber;
  public static final String SUPPLY = "supply";
  private SupplyVO supply;
  public static final String SUPPLYTYPE = "supplyType";
  private SupplyTypeVO supplyType;
  public static final String CODE = "code";
  private String code;
  public static final String NAME = "name";
  private String name;
  public static final String SPECIFICATION = "specification";
  private String specification;
  public static final String MEASUREUNITS = "measureUnits";
  private MeasureUnitVO measureUnits;
  public static final String SUM = "sum";
  /**
   * sum, billSum, billPrice, price and billAmount start at BigDecimal.ZERO, so a new row reads as
   * zero rather than null. Their setters still accept null, and after that the getter returns
   * null.
   */
  private BigDecimal sum = BigDecimal.ZERO;
  public static final String EXPECTARRIVALDATE = "expectArrivalDate";
  private Date expectArrivalDate;
  public static final String BILLSUM = "billSum";
  private BigDecimal billSum = BigDecimal.ZERO;
  public static final String BILLPRICE = "billPrice";
  private BigDecimal billPrice = BigDecimal.ZERO;
  public static final String PRICE = "price";
  private BigDecimal price = BigDecimal.ZERO;
  public static final String BILLAMOUNT = "billAmount";
  private BigDecimal billAmount = BigDecimal.ZERO;
  public static final String REMARK = "remark";
  private String remark;
  /**
   * Back-reference to the owning bill, with no name constant; getParent and getParent_2 both
   * return this field.
   */
  private SupplyDepositBillVO parent;
  public static final String DIFFERENTNUMBER = "differentNumber";
  /**
   * Reads false until setDifferentNumber is called.
   */
  private boolean differentNumber = false;
  public static final String CHECKNUM = "checkNum";
  /**
   * checkNum and checkAmount, like unsubscribeNum, have no initializer, so they read as null until
   * they are set.
   */
  private BigDecimal checkNum;
  public static final String CHECKAMOUNT = "checkAmount";
  private BigDecimal checkAmount;
  
  public boolean isDifferentNumber()
  {
    return this.differentNumber;
  }
  public void setDifferentNumber(boolean differentNumber) {
    this.differentNumber = differentNumber;
  }
  public BigDecimal getCheckNum() {
    return this.checkNum;
  }
  public void setCheckNum(BigDecimal checkNum) {
    this.checkNum = checkNum;
  }
  public BigDecimal getCheckAmount() {
    return this.checkAmount;
  }
  public void setCheckAmount(BigDecimal checkAmount) {
    this.checkAmount = checkAmount;
  }
  public BigDecimal getUnsubscribeNum() {
    return this.unsubscribeNum;
  }
  public void setUnsubscribeNum(BigDecimal unsubscribeNum) {
    this.unsubscribeNum = unsubscribeNum;
  }
  public SupplyTypeVO getSupplyType() {
    return this.supplyType;
  }
  public void setSupplyType(SupplyTypeVO supplyType) {
    this.supplyType = supplyType;
  }
  public String getCode() {
    return this.code;
  }
  public void setCode(String code) {
    this.code = code;
  }
  public String getName() {
    return this.name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public String getSpecification() {
    return this.specification;
  }
  public void setSpecification(String specification) {
    this.specification = specification;
  }
  public MeasureUnitVO getMeasureUnits() {
    return this.measureUnits;
  }
  public void setMeasureUnits(MeasureUnitVO measureUnits) {
    this.measureUnits = measureUnits;
  }
  public BigDecimal getSum() {
    return this.sum;
  }
  public void setSum(BigDecimal sum) {
    this.sum = sum;
  }
  public Date getExpectArrivalDate() {
    return this.expectArrivalDate;
  }
  public void setExpectArrivalDate(Date expectArrivalDate) {
    this.expectArrivalDate = expectArrivalDate;
  }
  public BigDecimal getBillSum() {
    return this.billSum;
  }
  public void setBillSum(BigDecimal billSum) {
    this.billSum = billSum;
  }
  public BigDecimal getBillPrice() {
    return this.billPrice;
  }
  public void setBillPrice(BigDecimal billPrice) {
    this.billPrice = billPrice;
  }
  public BigDecimal getPrice() {
    return this.price;
  }
  public void setPrice(BigDecimal price) {
    this.price = price;
  }
  public BigDecimal getBillAmount() {
    return this.billAmount;
  }
  public void setBillAmount(BigDecimal billAmount) {
    this.billAmount = billAmount;
  }
  public String getRemark() {
    return this.remark;
  }
  public void setRemark(String remark) {
    this.remark = remark;
  }
  public SupplyDepositBillVO getParent() {
    return this.parent;
  }
  /**
   * Returns the same parent field as getParent.
   */
  public SupplyDepositBillVO getParent_2() {
    return this.parent;
  }
  public void setParent(SupplyDepositBillVO parent) {
    this.parent = parent;
  }
  public SupplyVO getSupply() {
    return this.supply;
  }
  public void setSupply(SupplyVO supply) {
    this.supply = supply;
  }
}
