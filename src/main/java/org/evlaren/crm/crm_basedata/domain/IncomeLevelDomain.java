/*
 * Runs the shared company-level check on an income level before the base save step, passing the
 * record's id, operation status, company id, no project, and its name and code.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.IncomeLevelVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;

public class IncomeLevelDomain extends GeneralBasicDataDomain implements IIncomeLevelDomain {

	public IncomeLevelDomain() {
		
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException 
	{
		IncomeLevelVO vo = (IncomeLevelVO)valueObject;
		//公司间单据检查唯一性
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(),vo.getOprStatus(), vo.getCompany().getOid(),null,"IncomeLevelVO",vo.getName(),vo.getCode());
		// Reached only if the check above returns without throwing.
		super.beforeSave(valueObject);
	}
}
