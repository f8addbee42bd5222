package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 宠物明细 Domain 接口
 * 
 * 
 */
public interface ICustomerPetLineDomain extends IBfpDomain {

}
