package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IIntentionRegionDomain</p>
 * <p>Description:意向区域维护（领域对象接口）</p>
 */

public interface IIntentionRegionDomain extends IGeneralBasicDataDomain{

}
