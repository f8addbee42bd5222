package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * <p>Title:ICompanyNatureDomain</p>
 * <p>Description:公司性质[tCompanyNature]领域对象接口</p>
 */

public interface ICompanyNatureDomain extends IGeneralBasicDataDomain{

}
