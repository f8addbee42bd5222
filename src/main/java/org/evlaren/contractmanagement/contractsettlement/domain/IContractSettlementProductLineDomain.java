package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 合同结算申请接口
 * 
 */
public interface IContractSettlementProductLineDomain extends IBfpDomain {

}
