package org.evlaren.crm.customer.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 竞争楼盘 领域接口
 * 
 * 
 */
public interface ICustomerProjectLineDomain extends IHdBasicDataDomain {

}
