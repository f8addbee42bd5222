/*
 * A construct kind is validated with the same company and project filter as the other basic data
 * types before the inherited save hook runs.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.ConstructKindVO;

/**
 * <p>
 * Title: ConstructKind 领域
 * </p>
 * <p>
 * Description: 此类是 ConstructKind 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class ConstructKindDomain extends GeneralBasicDataDomain implements
		IConstructKindDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		
		ConstructKindVO vo=(ConstructKindVO) valueObject;
		// Passing the simple class name selects which entity the filter checks. The project is
		// null and the company must be set.
		GroupManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null, ConstructKindVO.class.getSimpleName(), vo.getName(), vo.getCode());
		super.beforeSave(valueObject);
		
	}

	
	
	

	
}
