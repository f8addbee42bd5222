package org.evlaren.crm.customer.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 客户商机合并单 领域接口
 * 
 * 
 */
public interface IOpporunityMergeDomain extends IHdVoucherDomain {

}
