package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IHobbyDomain</p>
 * <p>Description:客户爱好维护（领域对象接口）</p>
 */

public interface IHobbyDomain extends IGeneralBasicDataDomain{

}
