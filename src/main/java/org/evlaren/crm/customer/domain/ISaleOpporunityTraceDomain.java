package org.evlaren.crm.customer.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 客户商机跟踪记录域接口
 * 
 */
public interface ISaleOpporunityTraceDomain extends IHdBasicDataDomain {

}
