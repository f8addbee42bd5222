package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IBatchNumberDomain</p>
 * <p>Description:批号信息维护（领域对象接口）</p>
 */

public interface IBatchNumberDomain extends IGeneralBasicDataDomain{

}
