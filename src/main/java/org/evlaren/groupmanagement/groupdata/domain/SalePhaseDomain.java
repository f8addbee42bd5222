/*
 * Before a sale phase is saved, its oid, status, company oid, the key "SalePhaseVO", name and code
 * go to GroupManagementUtils for the duplicate-name check, then the inherited pre-save runs.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.SalePhaseVO;

/** 
 * @ClassName: SalePhaseDomain 
 * @Description: (销售阶段) 
 */
public class SalePhaseDomain extends GeneralBasicDataDomain implements ISalePhaseDomain {
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		SalePhaseVO vo = (SalePhaseVO) valueObject;
		/** 过滤元素审核重名 */
		GroupManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null, "SalePhaseVO", vo.getName(), vo.getCode());
		// Called after the check, so an exception from it stops the base pre-save.
		super.beforeSave(valueObject);
	}
}
