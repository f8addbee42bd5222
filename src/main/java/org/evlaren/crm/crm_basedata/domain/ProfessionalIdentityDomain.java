/*
 * Ahead of the base save hook, a professional identity record goes through the shared company
 * check with its id, status, company id, name and code.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.ProfessionalIdentityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;

public class ProfessionalIdentityDomain extends GeneralBasicDataDomain implements IProfessionalIdentityDomain {

	public ProfessionalIdentityDomain() {
		
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException 
	{
		// Any other object type fails this cast with ClassCastException before the check runs.
		ProfessionalIdentityVO vo = (ProfessionalIdentityVO)valueObject;
		//公司间单据检查唯一性
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(),vo.getOprStatus(), vo.getCompany().getOid(),null,"ProfessionalIdentityVO",vo.getName(),vo.getCode());
		super.beforeSave(valueObject);
	}
}
