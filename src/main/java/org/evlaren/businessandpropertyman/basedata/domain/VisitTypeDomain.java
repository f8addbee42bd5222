/*
 * Domain for VisitTypeVO basic data, whose only added behaviour is the shared company check from
 * SaleManagementUtils, run before each save.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.businessandpropertyman.basedata.vo.VisitTypeVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;

public class VisitTypeDomain extends GeneralBasicDataDomain implements IVisitTypeDomain {

	/**
	 * The company check runs before the inherited hook, with null in the project argument; a VO
	 * without a company fails on getOid before either one runs.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		VisitTypeVO vo = (VisitTypeVO) valueObject;
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(),vo.getOprStatus(), vo.getCompany().getOid(), null,"VisitTypeVO", vo.getName(),vo.getCode());
		super.beforeSave(valueObject);
	}
}
