package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 结算分配设置
 * 
 * 
 */
public interface IContractProcessProductAssignLineDomain extends IBfpDomain {
}
