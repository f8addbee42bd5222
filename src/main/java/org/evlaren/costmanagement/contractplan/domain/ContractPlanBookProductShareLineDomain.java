package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 合约规划底稿业态分摊明细表
 */
public class ContractPlanBookProductShareLineDomain extends BfpDomain implements IContractPlanBookProductShareLineDomain {

}
