package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>Title:HousePurposeDomain</p>
 * <p>Description:客户房屋用途（领域对象实现）</p>
 */

public class HousePurposeDomain extends GeneralBasicDataDomain implements IHousePurposeDomain{
	 
}
