package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 经营范围
*/
public interface IInvestmentScopeDomain extends IGeneralBasicDataDomain {
}
