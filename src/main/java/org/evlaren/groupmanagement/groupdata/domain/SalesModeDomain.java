/*
 * Before a sales mode is saved, its oid, status, company oid, the key "SalesModeVO", name and code
 * go to GroupManagementUtils for the duplicate-name check, then the inherited pre-save runs.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.SalesModeVO;

/** 
 * @ClassName: SalesModeDomain 
 * @Description: (销售方式) 
 */
public class SalesModeDomain extends GeneralBasicDataDomain implements ISalesModeDomain {
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		SalesModeVO vo = (SalesModeVO) valueObject;
		/** 过滤元素审核重名 */
		GroupManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null, "SalesModeVO", vo.getName(), vo.getCode());
		// Called after the check, so an exception from it stops the base pre-save.
		super.beforeSave(valueObject);
	}
}
