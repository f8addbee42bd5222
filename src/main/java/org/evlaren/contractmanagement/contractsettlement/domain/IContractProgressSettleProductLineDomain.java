package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 进度结算产品部位清单
 * 
 */
public interface IContractProgressSettleProductLineDomain extends IBfpDomain {

}
