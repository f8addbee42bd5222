/*
 * Domain for StructureVO basic data, whose only added behaviour is the shared company check from
 * SaleManagementUtils, run before each save.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.businessandpropertyman.basedata.vo.StructureVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;

public class StructureDomain extends GeneralBasicDataDomain  implements IStructureDomain{

	/**
	 * The company check runs before the inherited hook, with null in the project argument; a VO
	 * without a company fails on getOid before either one runs.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		StructureVO vo = (StructureVO) valueObject;
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(),vo.getOprStatus(), vo.getCompany().getOid(), null,"StructureVO", vo.getName(),vo.getCode());
		super.beforeSave(valueObject);
	}
}
