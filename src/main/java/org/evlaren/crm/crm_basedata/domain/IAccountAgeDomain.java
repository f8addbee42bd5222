package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title:IAccountAgeDomain
 * </p>
 * <p>
 * Description:账龄结构（领域对象接口）
 * </p>
 */

public interface IAccountAgeDomain extends IGeneralBasicDataDomain {

}
