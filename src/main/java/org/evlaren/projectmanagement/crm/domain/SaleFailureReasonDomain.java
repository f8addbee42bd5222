/*
 * Validates each sale failure reason before it is saved, checking it against other records, then
 * continues with the inherited save logic.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.SaleFailureReasonVO;

/**
 * <p>Title:销售失败原因</p>
 * <p>Description:注释，销售失败原因</p>
 */
public class SaleFailureReasonDomain extends PGeneralBasicDataDomain implements ISaleFailureReasonDomain
{

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException
	{
		SaleFailureReasonVO pBasicdata = (SaleFailureReasonVO) valueObject;
		// Unlike the company-only domains, both the company and project oids are passed, so the
		// check is scoped to the project; both must be set.
		SaleManagementUtils.filtrationCompanyAndProject(pBasicdata.getOid(), pBasicdata.getOprStatus(), pBasicdata.getCompany().getOid(), pBasicdata.getProject()
				.getOid(), "SaleFailureReasonVO", pBasicdata.getName(), pBasicdata.getCode());
		super.beforeSave(valueObject);
	}

}
