/*
 * Hooks into the save path of GeneralBasicDataDomain to check an investment type against its
 * company before the inherited pre-save steps run.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.projectmanagement.vo.InvestTypeVO;

public class InvestTypeDomain extends GeneralBasicDataDomain implements
        IInvestTypeDomain {
	
	@Override
    protected void beforeSave(IBfpValueObject vo) throws BfpException {
		// The cast assumes only InvestTypeVO reaches this domain; any other type throws
		// ClassCastException.
		InvestTypeVO investTypeVO = (InvestTypeVO) vo;
		// Passes null for the project argument and the VO class as the string "InvestTypeVO".
		SaleManagementUtils.filtrationCompanyAndProject(investTypeVO.getOid(),
				investTypeVO.getOprStatus(), investTypeVO.getCompany().getOid(),
				null, "InvestTypeVO", investTypeVO.getName(), investTypeVO.getCode());
		// Runs after the check, so a check that throws stops the save first.
		super.beforeSave(vo);
	}
}
