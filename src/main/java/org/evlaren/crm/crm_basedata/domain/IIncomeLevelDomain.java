package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IIncomeLevelDomain</p>
 * <p>Description:客户收入维护（领域对象接口）</p>
 */

public interface IIncomeLevelDomain extends IGeneralBasicDataDomain{

}
