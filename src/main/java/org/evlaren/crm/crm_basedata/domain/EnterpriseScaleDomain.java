/*
 * Before an enterprise-scale record is saved, passes its oid, operation status, company oid, name
 * and code to SaleManagementUtils.filtrationCompanyAndProject, then runs the inherited beforeSave.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.EnterpriseScaleVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;

/**
 * 
 * <p>Title:EnterpriseScaleDomain</p>
 * <p>Description:企业规模维护（领域对象实现）</p>
 */
public class EnterpriseScaleDomain extends GeneralBasicDataDomain implements IEnterpriseScaleDomain{
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		EnterpriseScaleVO vo = (EnterpriseScaleVO)valueObject;
		// vo.getCompany() must be non-null or this throws NullPointerException; the project
		// argument is null.
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null,"EnterpriseScaleVO", vo.getName(), vo.getCode());
		super.beforeSave(valueObject);
	}

}
