package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 销售阶段
*/
public interface ISalesPhaseDomain extends IGeneralBasicDataDomain {
}
