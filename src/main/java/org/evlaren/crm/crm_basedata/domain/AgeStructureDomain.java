/*
 * Before an age-structure record is saved, passes its oid, operation status, company oid, name and
 * code to SaleManagementUtils.filtrationCompanyAndProject, then runs the inherited beforeSave.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.AgeStructureVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;

/**
 * <p>
 * Title:AgeStructureDomain
 * </p>
 * <p>
 * Description:年龄结构（领域对象实现）
 * </p>
 */

public class AgeStructureDomain extends GeneralBasicDataDomain implements IAgeStructureDomain{
	 

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		AgeStructureVO vo = (AgeStructureVO)valueObject;
		// vo.getCompany() is dereferenced directly, so a record without a company fails here with
		// NullPointerException; the project argument is null.
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null,"AgeStructureVO", vo.getName(), vo.getCode());
		super.beforeSave(valueObject);
	}

}
