/*
 * Before a product type is saved, its oid, status, company oid, the key "ProjectTypeVO", name and
 * code go to GroupManagementUtils for the duplicate-name check, then the inherited pre-save runs.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.ProjectTypeVO;

/** 
 * @ClassName: ProjectTypeDomain 
 * @Description: (产品类型) 
 */
public class ProjectTypeDomain extends GeneralBasicDataDomain implements IProjectTypeDomain {
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		ProjectTypeVO vo = (ProjectTypeVO) valueObject;
		/** 过滤元素审核重名 */
		GroupManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null, "ProjectTypeVO", vo.getName(), vo.getCode());
		// Called after the check, so an exception from it stops the base pre-save.
		super.beforeSave(valueObject);
	}

}
