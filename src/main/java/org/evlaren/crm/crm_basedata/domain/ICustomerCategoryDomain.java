package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:ICustomerCategoryDomain</p>
 * <p>Description:客户类别</p>
 */

public interface ICustomerCategoryDomain extends IGeneralBasicDataDomain{

}
