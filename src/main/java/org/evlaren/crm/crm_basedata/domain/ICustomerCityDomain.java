package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:ICustomerCityDomain</p>
 * <p>Description:客户所在城市顶层接口</p>
 */

public interface ICustomerCityDomain extends IGeneralBasicDataDomain{

}
