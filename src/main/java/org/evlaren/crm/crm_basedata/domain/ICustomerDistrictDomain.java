package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:ICustomerDistrictDomain</p>
 * <p>Description:客户县区接口</p>
 */

public interface ICustomerDistrictDomain extends IGeneralBasicDataDomain{

}
