package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * 合同结算附件接口
 * 
 */
public interface IContractSettlementFilesDomain extends IBfpDomain {

}
