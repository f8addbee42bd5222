package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 合同结算设置接口
 * 
 * 
 */
public interface IContractSettlementAlterLineDomain extends IBfpDomain {

}
