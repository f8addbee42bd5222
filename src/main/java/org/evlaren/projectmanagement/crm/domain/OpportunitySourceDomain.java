/*
 * Validates each opportunity source before it is saved, checking it against other records of the
 * same company, then hands over to the inherited save logic.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.OpportunitySourceVO;

/**
 * <p>
 * Title:商机来源
 * </p>
 * <p>
 * Description:注释，商机来源
 * </p>
 */
public class OpportunitySourceDomain extends GeneralBasicDataDomain implements IOpportunitySourceDomain
{

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException
	{
		OpportunitySourceVO pBasicdata = (OpportunitySourceVO) valueObject;
		// The project argument is null, so the check is scoped by company only, using the record's
		// oid, operation status, name and code; the company must be set.
		SaleManagementUtils.filtrationCompanyAndProject(pBasicdata.getOid(), pBasicdata.getOprStatus(), pBasicdata.getCompany().getOid(), null,
				"OpportunitySourceVO", pBasicdata.getName(), pBasicdata.getCode());
		super.beforeSave(valueObject);
	}

}
