package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 非进度结算分配设置
 * 
 * 
 */
public interface IContractUnProgressSettlementPALineDomain extends IBfpDomain {

}
