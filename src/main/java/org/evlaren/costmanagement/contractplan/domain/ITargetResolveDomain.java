package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 合约分解
 */
public interface ITargetResolveDomain extends IBfpDomain {

}
