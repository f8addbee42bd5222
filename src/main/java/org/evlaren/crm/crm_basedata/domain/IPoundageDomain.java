package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 银行卡刷卡手续费
*/
public interface IPoundageDomain extends IGeneralBasicDataDomain {
}
