/*
 * Validates a sale success reason's company, project, name and code through SaleManagementUtils
 * before the parent's beforeSave runs.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.SaleSucessReasonVO;

/**
 * 成交原因功能
 * 
*/
public class SaleSucessReasonDomain extends PGeneralBasicDataDomain implements
		ISaleSucessReasonDomain {
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		SaleSucessReasonVO vo=(SaleSucessReasonVO) valueObject;
		// Company and project are dereferenced directly, so both must be set before saving.
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(),
				vo.getProject().getOid(),"SaleSucessReasonVO", vo.getName(), vo.getCode());
		super.beforeSave(valueObject);
	}
}
