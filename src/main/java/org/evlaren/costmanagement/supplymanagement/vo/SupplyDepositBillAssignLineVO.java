/*
 * Holds one product-allocation row under a supply deposit subject line: a product structure line,
 * area, money, unit price, quantity, tax split and remark. The cost module sees it through
 * IProductSubject and IAssignProduct. Each interface accessor reads or writes one of this row's
 * own fields and keeps no state of its own, so money, product, unit and sum each answer to two or
 * more names. Nothing here computes one value from another.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

public class SupplyDepositBillAssignLineVO extends HdVoucherDetailVO
  implements IProductSubject, IAssignProduct
{
  /**
   * Each String constant holds the exact name of the property declared after it, so code that
   * addresses properties by name stays in step with the getters and setters.
   */
  public static final String PRODUCT = "product";
  private ProductStructLineVO product;
  public static final String AREA = "area";
  private BigDecimal area;
  public static final String MONEY = "money";
  private BigDecimal money;
  public static final String REMARK = "remark";
  private String remark;
  public static final String UNIT = "unit";
  private BigDecimal unit;
  public static final String SUM = "sum";
  private BigDecimal sum;
  public static final String NOTAXAMOUNT = "noTaxAmount";
  private BigDecimal noTaxAmount;
  public static final String INPUTTAX = "inputTax";
  private BigDecimal inputTax;
  /**
   * Back-reference to the owning subject line; it has no name constant, and only setParent assigns
   * it.
   */
  private SupplyDepositBillSubjectLineVO parent;

  public ProductStructLineVO getProduct()
  {
    return this.product;
  }
  public void setProduct(ProductStructLineVO product) {
    this.product = product;
  }
  public BigDecimal getArea() {
    return this.area;
  }
  public void setArea(BigDecimal area) {
    this.area = area;
  }
  public BigDecimal getMoney() {
    return this.money;
  }
  public void setMoney(BigDecimal money) {
    this.money = money;
  }
  public String getRemark() {
    return this.remark;
  }
  public void setRemark(String remark) {
    this.remark = remark;
  }
  public BigDecimal getUnit() {
    return this.unit;
  }
  public void setUnit(BigDecimal unit) {
    this.unit = unit;
  }
  public BigDecimal getSum() {
    return this.sum;
  }
  public void setSum(BigDecimal sum) {
    this.sum = sum;
  }
  public SupplyDepositBillSubjectLineVO getParent() {
    return this.parent;
  }
  public void setParent(SupplyDepositBillSubjectLineVO parent) {
    this.parent = parent;
  }
  /**
   * Assign money is the money field itself, so a value written through setAssignMoney is what
   * getMoney and getAmount return afterwards.
   */
  public BigDecimal getAssignMoney() {
    return getMoney();
  }
  public void setAssignMoney(BigDecimal money) {
    setMoney(money);
  }

  /**
   * getProductStruct and getCostProduct both return the product field, and setProductStruct
   * replaces it.
   */
  public org.evlaren.costmanagement.basedata.vo.ProductStructLineVO getProductStruct()
  {
    return getProduct();
  }

  public void setProductStruct(org.evlaren.costmanagement.basedata.vo.ProductStructLineVO productStructLine)
  {
    setProduct(productStructLine);
  }
  public BigDecimal getAmount() {
    return getMoney();
  }

  public org.evlaren.costmanagement.basedata.vo.ProductStructLineVO getCostProduct()
  {
    return getProduct();
  }
  /**
   * Unit price maps onto unit, and number maps onto sum, so the interface accessors and the plain
   * accessors share one stored value.
   */
  public BigDecimal getUnitPrice() {
    return getUnit();
  }
  public void setUnitPrice(BigDecimal unitPrice) {
    setUnit(unitPrice);
  }
  public BigDecimal getNumber() {
    return getSum();
  }
  public void setNumber(BigDecimal number) {
    setSum(number);
  }
  /**
   * The no-tax amount and input tax are stored exactly as given; nothing here derives them from
   * money.
   */
  public BigDecimal getNoTaxAmount() {
    return this.noTaxAmount;
  }
  public void setNoTaxAmount(BigDecimal noTaxAmount) {
    this.noTaxAmount = noTaxAmount;
  }
  public BigDecimal getInputTax() {
    return this.inputTax;
  }
  public void setInputTax(BigDecimal inputTax) {
    this.inputTax = inputTax;
  }
}
