package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 联系人明细 Domain 接口
 * 
 * 
 */
public interface ICustomerContactLineDomain extends IBfpDomain {

}
