package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 客户特征值明细 Domain 接口
 * 
 * 
 */
public interface ICustomerCharacterValueLineDomain extends IBfpDomain {

}
