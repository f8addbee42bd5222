package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IHousePurposeDomain</p>
 * <p>Description:客户房屋用途（领域对象接口）</p>
 */

public interface IHousePurposeDomain extends IGeneralBasicDataDomain{

}
