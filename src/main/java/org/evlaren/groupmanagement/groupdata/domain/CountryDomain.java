/*
 * A country is screened by GroupManagementUtils using its oid, status, company, name and code, and
 * then the inherited beforeSave continues.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;

/**
 * <p>
 * Title: Country 领域
 * </p>
 * <p>
 * Description: 此类是 Country 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class CountryDomain extends GeneralBasicDataDomain implements
		ICountryDomain {


	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		CountryVO vo=(CountryVO) valueObject;
		// The company oid is read directly, so a missing company throws here. Null stands in the
		// project position.
		GroupManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null, CountryVO.class.getSimpleName(), vo.getName(), vo.getCode());
		super.beforeSave(valueObject);
	}
	
	

}
