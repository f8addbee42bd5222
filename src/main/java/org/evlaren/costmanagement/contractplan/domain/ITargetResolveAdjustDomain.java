package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 合约分解调整
 */
public interface ITargetResolveAdjustDomain extends IBfpDomain {

}
