package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IIntentionAmountDomain</p>
 * <p>Description:意向金额维护（领域对象接口）</p>
 */

public interface IIntentionAmountDomain extends IGeneralBasicDataDomain{

}
