package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * Title:IEnterpriseScaleDomain
 * Description:企业规模接口
 */

public interface IEnterpriseScaleDomain extends IGeneralBasicDataDomain{

}
