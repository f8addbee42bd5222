package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IBackNumberReasonDomain</p>
 * <p>Description:退单原因信息（领域对象接口）</p>
 */

public interface IBackNumberReasonDomain extends IGeneralBasicDataDomain{

}
