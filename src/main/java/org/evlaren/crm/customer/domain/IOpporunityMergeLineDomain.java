package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 被合并商机明细 Domain 接口
 * 
 * 
 */
public interface IOpporunityMergeLineDomain extends IBfpDomain {

}
