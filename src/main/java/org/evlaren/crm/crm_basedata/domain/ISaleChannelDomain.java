package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 销售渠道
*/
public interface ISaleChannelDomain extends IGeneralBasicDataDomain {
}
