/*
 * Detail-row contract for a cost line tied to a project account line and a cost project. It has a
 * settable amount and no-tax amount. Its product breakdown is a typed collection of
 * IProductSubject lines.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface ICostSubject extends IDetailValueObject{
	
	public ProjectAccountLineVO getCostSubject();
	
	public ProjectVO getCostproject();
	
	public BigDecimal getAmount();
	
	public void setAmount( BigDecimal amount);
	
	public Collection<IProductSubject> getProductSubjectLines();
	
	public BigDecimal getNoTaxAmount();
	
	public void setNoTaxAmount(java.math.BigDecimal noTaxAmount);

}
