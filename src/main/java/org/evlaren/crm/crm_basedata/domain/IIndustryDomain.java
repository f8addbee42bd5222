package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * <p>Title:IIndustryDomain</p>
 * <p>Description:行业维护(领域对象接口)</p>
 */

public interface IIndustryDomain extends IGeneralBasicDataDomain{

}
