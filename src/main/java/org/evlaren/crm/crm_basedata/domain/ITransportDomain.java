package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 交通工具
*/
public interface ITransportDomain extends IGeneralBasicDataDomain {
}
