package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>Title:AdjustTypeDomain</p>
 * <p>Description:挂账应收调整类型（领域对象实现）</p>
 */

public class AdjustTypeDomain extends GeneralBasicDataDomain implements IAdjustTypeDomain{
	 

}
