package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:ICustomerProvinceDomain</p>
 * <p>Description:客户省份接口</p>
 */

public interface ICustomerProvinceDomain extends IGeneralBasicDataDomain{

}
