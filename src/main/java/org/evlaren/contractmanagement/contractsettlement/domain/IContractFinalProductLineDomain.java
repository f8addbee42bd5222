package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 工程决算申请接口
 * 
 */
public interface IContractFinalProductLineDomain extends IBfpDomain {

}
