package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IIntentionAreaDomain</p>
 * <p>Description:意向面积维护（领域对象接口）</p>
 */

public interface IIntentionAreaDomain extends IGeneralBasicDataDomain{

}
