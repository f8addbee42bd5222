package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 计价模式明细接口
 * 
 */
public interface IContractSettlementPaymentLineDomain extends IBfpDomain {

}
