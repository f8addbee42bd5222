package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 客户意向面积区间
*/
public interface IRoomAreaSectionDomain extends IGeneralBasicDataDomain {
}
