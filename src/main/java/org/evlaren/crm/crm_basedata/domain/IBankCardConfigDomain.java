package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IBankCardConfigDomain</p>
 * <p>Description:银行卡信息（领域对象接口）</p>
 */

public interface IBankCardConfigDomain extends IGeneralBasicDataDomain{

}
