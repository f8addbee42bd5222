package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IAdjustTypeDomain</p>
 * <p>Description:挂账应收调整类型（领域对象接口）</p>
 */

public interface IAdjustTypeDomain extends IGeneralBasicDataDomain{

}
