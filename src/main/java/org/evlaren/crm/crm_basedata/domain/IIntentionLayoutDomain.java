package org.evlaren.crm.crm_basedata.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

/**
 * <p>Title:IIntentionLayoutDomain</p>
 * <p>Description:意向户型维护（领域对象接口）</p>
 */

public interface IIntentionLayoutDomain extends IPGeneralBasicDataDomain{

}
