/*
 * Detail-row contract for one product line of an ICostSubject. It has a product structure line, a
 * read-only amount and a settable no-tax amount.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.math.BigDecimal;

import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

public interface IProductSubject extends IDetailValueObject{
	
	public ProductStructLineVO getCostProduct();
	
	public BigDecimal getAmount();
	
	public BigDecimal getNoTaxAmount();
	
	public void setNoTaxAmount(java.math.BigDecimal noTaxAmount);

}
