/*
 * Checks an industry record through the shared company-level check, with no project and the type
 * name "IndustryVO", before the base save logic runs.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.IndustryVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;

public class IndustryDomain extends GeneralBasicDataDomain implements IIndustryDomain {

	public IndustryDomain() {
		
	}

	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException 
	{
		IndustryVO vo = (IndustryVO)valueObject;
		//公司间单据检查唯一性
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(),vo.getOprStatus(), vo.getCompany().getOid(),null,"IndustryVO",vo.getName(),vo.getCode());
		// A BfpException from the check leaves this base step unreached, so the save stops.
		super.beforeSave(valueObject);
	}
}
