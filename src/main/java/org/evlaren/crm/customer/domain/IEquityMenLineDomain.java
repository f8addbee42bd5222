package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 权益人明细 Domain 接口
 * 
 * 
 */
public interface IEquityMenLineDomain extends IBfpDomain {

}
