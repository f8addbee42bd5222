/*
 * Contract for a value object that is both an IBfpValueObject and an IVoucherVO. It carries a duty
 * department, a project, a contract plan, a collection of assign-subject lines and an assigned
 * money amount. It also has setters for the no-tax amount and input tax, with no matching getters
 * declared here.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public interface IAssignObject extends IBfpValueObject,IVoucherVO {
	
	public DepartmentVO getDutyDepartment();
	
	public Collection getAssignSubjectLines();
	
	public void setAssignSubjectLines(Collection assignSubjectLines);
	
	public void setAssignMoney( BigDecimal assignMoney);
	
	public BigDecimal getAssignMoney();
	
	public IProjectVO getProject();
	
	public ContractPlanBookVO getContractPlan();
	
	public void setNoTaxAmount(java.math.BigDecimal noTaxAmount);
	
	public void setInputTax(java.math.BigDecimal inputTax);

}
