package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IInterestManageDomain</p>
 * <p>Description:权益管理领域对象接口</p>
 */

public interface IInterestManageDomain extends IGeneralBasicDataDomain{

}
