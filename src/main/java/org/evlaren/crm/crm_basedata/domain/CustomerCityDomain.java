package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>Title:CustomerCityDomain</p>
 * <p>Description:客户城市领域对象实现</p>
 */

public class CustomerCityDomain extends GeneralBasicDataDomain implements ICustomerCityDomain{
	 

}
