package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 被合并商机明细 领域
 * 
 * 
 */
public class OpporunityMergeLineDomain extends BfpDomain implements IOpporunityMergeLineDomain {

}
