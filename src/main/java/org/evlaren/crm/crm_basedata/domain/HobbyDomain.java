/*
 * Before a hobby record is saved, passes its oid, operation status, company oid, name and code to
 * SaleManagementUtils.filtrationCompanyAndProject, then runs the inherited beforeSave.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.HobbyVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;

/**
 * <p>Title:HobbyDomain</p>
 * <p>Description:客户爱好维护（领域对象实现）</p>
 */

public class HobbyDomain extends GeneralBasicDataDomain implements IHobbyDomain{
	 
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		HobbyVO vo = (HobbyVO)valueObject;
		// A null company throws NullPointerException here; the project argument is null.
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null,"HobbyVO", vo.getName(), vo.getCode());
		super.beforeSave(valueObject);
	}
}
