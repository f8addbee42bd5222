package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 进度结算结算清单接口
 * 
 */
public interface IContractProgressSubjectLineDomain extends IBfpDomain {

}
