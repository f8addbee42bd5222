package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 客户意向总价区间
*/
public interface IRoomAmountSectionDomain extends IGeneralBasicDataDomain {
}
