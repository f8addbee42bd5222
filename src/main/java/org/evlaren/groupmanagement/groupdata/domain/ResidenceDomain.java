/*
 * Before a residence category is saved, its oid, status, company oid, the key "ResidenceVO", name
 * and code go to GroupManagementUtils for the duplicate-name check, then the inherited pre-save
 * runs.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.ResidenceVO;

/** 
 * @ClassName: ResidenceDomain 
 * @Description: (住宅类别) 
 */
public class ResidenceDomain extends GeneralBasicDataDomain implements IResidenceDomain {
	
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		ResidenceVO vo = (ResidenceVO) valueObject;
		/** 过滤元素审核重名 */
		GroupManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null, "ResidenceVO", vo.getName(), vo.getCode());
		// Called after the check, so an exception from it stops the base pre-save.
		super.beforeSave(valueObject);
	}

}
