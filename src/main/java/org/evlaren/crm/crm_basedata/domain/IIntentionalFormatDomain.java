package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IIntentionalFormatDomain</p>
 * <p>Description:意向格式维护（领域对象接口）</p>
 */

public interface IIntentionalFormatDomain extends IGeneralBasicDataDomain{

}
