package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IEducationLevelDomain</p>
 * <p>Description:客户学历维护（领域对象接口）</p>
 */

public interface IEducationLevelDomain extends IGeneralBasicDataDomain{

}
