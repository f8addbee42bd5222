package org.evlaren.crm.customer.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 客户资料合并删除记录 领域接口
 * 
 * 
 */
public interface ICustomerModifyRecordDomain extends IGeneralBasicDataDomain {

}
