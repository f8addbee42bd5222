/*
 * Fitment standard domain that runs a company-level code and name duplicate check before the
 * inherited save preparation.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.FitmentStandardVO;

public class FitmentStandardDomain extends GeneralBasicDataDomain implements IFitmentStandardDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// 校验同一公司下编号和名称不重复
		FitmentStandardVO vo = (FitmentStandardVO) valueObject;
		// The project argument is null; the company must be set, since its oid is read without a
		// null check.
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(),
                vo.getCompany().getOid(), null, "FitmentStandardVO",
                vo.getName(), vo.getCode());
		super.beforeSave(valueObject);
	}
	
}
