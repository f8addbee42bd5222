/*
 * Detail-row contract for a product structure line. It carries area, number, unit price, assigned
 * money, input tax and no-tax amount, each a BigDecimal with its own getter and setter.
 * IAssignSubject holds rows of this type.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.math.BigDecimal;

import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

public interface IAssignProduct extends IDetailValueObject {
	
	public ProductStructLineVO getProductStruct();
	
	public void setProductStruct(ProductStructLineVO productStruct);
	
	public BigDecimal getArea();
	
	public void setArea( BigDecimal area);
	
	public BigDecimal getAssignMoney();
	
	public void setAssignMoney(BigDecimal assignMoney);
	
	public BigDecimal getUnitPrice();
	
	public void setUnitPrice(BigDecimal unitPrice);
	
	public BigDecimal getNumber();
	
	public void setNumber(BigDecimal number);
	
	public BigDecimal getInputTax();
	
	public void setInputTax(java.math.BigDecimal inputTax);
	
	public BigDecimal getNoTaxAmount();
	
	public void setNoTaxAmount(java.math.BigDecimal noTaxAmount);
	

}
