/*
 * Holds one product-allocation line under a StaffApplyLineVO. It stores the product structure,
 * allocated money, area, remark and tax figures. The allocation and product-subject interfaces are
 * served by aliases: getProductStruct and getCostProduct return product, and getAssignMoney and
 * getAmount return money. No unit price or number is stored.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

public class StaffApplyProductAssignLineVO  extends HdVoucherDetailVO implements IAssignProduct,IProductSubject 
{
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	
	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;	
	
	
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}



  public static final String PRODUCT = "product";

  private ProductStructLineVO product = null;
  
  public static final String MONEY = "money";
  
  
  private java.math.BigDecimal money;
  
  public static final String AREA = "area";  
  
  
  private java.math.BigDecimal area;
  
  
  public static final String REMARK = "remark";
  
  
  private String remark;

  /**
   * Back-reference to the owning staff apply line. Only setParent assigns it.
   */
  private StaffApplyLineVO parent;

  public ProductStructLineVO getProduct() {
    return product;
  }

  public void setProduct(ProductStructLineVO product) {
    this.product = product;
  }

  public StaffApplyLineVO getParent() {
    return parent;
  }

  public void setParent(StaffApplyLineVO parent) {
    this.parent = parent;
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

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  /**
   * The getter returns null and the setter discards its argument, as in the owning line class.
   */
  public java.math.BigDecimal getUnitPrice() {
    return null;
  }

  public void setUnitPrice(java.math.BigDecimal unitPrice) {

  }

  public java.math.BigDecimal getNumber() {
    return null;
  }

  public void setNumber(java.math.BigDecimal number) {

  }

public ProductStructLineVO getProductStruct() {
	return getProduct();
}

public void setProductStruct(ProductStructLineVO productStructLine) {
	setProduct(productStructLine);
}

public BigDecimal getAssignMoney() {
	return getMoney();
}

public void setAssignMoney(BigDecimal money) {
	setMoney(money);
}

public ProductStructLineVO getCostProduct(){
		return getProduct();
	}

	/**
	 * Returns money through getAssignMoney, so it may be null. The owning line's getAmount maps
	 * null to zero instead.
	 */
	public BigDecimal getAmount(){
		return getAssignMoney();
	}
}
