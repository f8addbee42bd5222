package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IInterestTypeManageDomain</p>
 * <p>Description:权益类型管理领域对象接口</p>
 */

public interface IInterestTypeManageDomain extends IGeneralBasicDataDomain{

}
