package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 合约分解调整
 */
public class TargetResolveAdjustDomain extends BfpDomain implements ITargetResolveAdjustDomain {

}
