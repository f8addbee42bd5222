package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>Title:CustomerDistrictDomain</p>
 * <p>Description:客户县区领域对象实现</p>
 */
public class CustomerDistrictDomain extends GeneralBasicDataDomain implements ICustomerDistrictDomain{
	 
}
