package org.evlaren.crm.customer.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 排公明细 领域接口
 * 
 * 
 */
public interface ISaleOpporunityDistributeDomain extends IGeneralBasicDataDomain {

}
