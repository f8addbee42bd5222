package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 合约分解
 */
public class TargetResolveDomain extends BfpDomain implements ITargetResolveDomain {

}
