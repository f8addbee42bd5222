package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 非进度结算申请接口
 * 
 */
public interface IContractUnProgressProductLineDomain extends IBfpDomain {

}
