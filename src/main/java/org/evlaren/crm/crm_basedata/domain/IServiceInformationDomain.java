package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 业务信息
*/
public interface IServiceInformationDomain extends IGeneralBasicDataDomain {
}
